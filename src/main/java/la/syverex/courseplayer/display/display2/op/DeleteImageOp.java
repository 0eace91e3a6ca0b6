/*
 * Image-delete operation, parsed by TimedIdOp.readFrom as a time plus an image id; it only adds
 * toString.
 */
package la.syverex.courseplayer.display.display2.op;

/**
 * 删除图片操作
 */

public class DeleteImageOp extends TimedIdOp {
    @Override
    public String toString() {
        return String.format("[DeleteImageOp: id:%d, time:%d ] ", imageId, startTime);
    }
}
