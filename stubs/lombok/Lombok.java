// Stand-in for Project Lombok's runtime helper lombok.Lombok (only sneakyThrow is called): throws
// any Throwable, checked ones included, without declaring it.
package lombok;

public final class Lombok {
    private Lombok() {
    }

    /** Never returns; declared to return so callers can write "throw Lombok.sneakyThrow(t)". */
    public static RuntimeException sneakyThrow(Throwable t) {
        if (t == null) {
            throw new NullPointerException("t");
        }
        return Lombok.<RuntimeException>rethrow(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
