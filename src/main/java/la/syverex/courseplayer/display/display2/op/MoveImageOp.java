/*
 * Image-move operation giving the image's new rectangle; it inherits the 28-byte parsing from
 * ImageOp and only adds toString.
 */
package la.syverex.courseplayer.display.display2.op;

/**
 * 移动图片
 */

public class MoveImageOp extends ImageOp {
    @Override
    public String toString() {
        return String.format("[MoveImageOp: id:%d, time:%d, pos:(%f, %f, %f, %f)] ", imageId, startTime, topLeft[0], topLeft[1], bottomRight[0], bottomRight[1]);
    }
}
