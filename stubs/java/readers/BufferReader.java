// Stand-in: emoji2's metadata reader. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package readers;

import java.nio.ByteBuffer;

public class BufferReader {
    public static ByteBuffer read(ByteBuffer buffer) {
        return buffer.duplicate();
    }
}
