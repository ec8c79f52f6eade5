/*
 * Copies characters from a Readable into an Appendable in 2048-char chunks and returns the count
 * copied, and reads a whole source into a String or StringBuilder. copy picks a path by type: a
 * Reader into a StringBuilder, a Reader into any other target wrapped as a Writer, or else a
 * CharBuffer loop. None of the methods close their source or target.
 */
package com.fenvelia.brewsurvey.sdk.utils;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.CharBuffer;

public final class CharStreams {

    public static CharBuffer createCharBuffer() {
        return CharBuffer.allocate(2048);
    }

    public static long copy(Readable from, Appendable to) throws IOException {
        if (from instanceof Reader) {
            if (to instanceof StringBuilder) {
                return copyReaderToBuilder((Reader)from, (StringBuilder)to);
            } else {
                return copyReaderToWriter((Reader)from, asWriter(to));
            }
        } else {
            Preconditions.checkNotNull(from);
            Preconditions.checkNotNull(to);
            long total = 0L;

            CharBuffer buf;
            // Each round, read fills buf, flip turns the chars just read into the readable window
            // for append, and clear empties the buffer for the next read; a read of -1 ends the
            // loop.
            for(buf = createCharBuffer(); from.read(buf) != -1; ((Buffer) buf).clear()) {
                ((Buffer) buf).flip();
                to.append(buf);
                total += (long)buf.remaining();
            }

            return total;
        }
    }

    public static long copyReaderToBuilder(Reader from, StringBuilder to) throws IOException {
        Preconditions.checkNotNull(from);
        Preconditions.checkNotNull(to);
        char[] buf = new char[2048];

        long total;
        int nRead;
        // A read of 0 chars appends nothing and loops again; only -1 stops it.
        for(total = 0L; (nRead = from.read(buf)) != -1; total += (long)nRead) {
            to.append(buf, 0, nRead);
        }

        return total;
    }

    public static long copyReaderToWriter(Reader from, Writer to) throws IOException {
        Preconditions.checkNotNull(from);
        Preconditions.checkNotNull(to);
        char[] buf = new char[2048];

        long total;
        int nRead;
        for(total = 0L; (nRead = from.read(buf)) != -1; total += (long)nRead) {
            to.write(buf, 0, nRead);
        }

        return total;
    }

    public static String readToString(Readable r) throws IOException {
        return readToStringBuilder(r).toString();
    }

    public static StringBuilder readToStringBuilder(Readable r) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (r instanceof Reader) {
            copyReaderToBuilder((Reader)r, sb);
        } else {
            copy(r, sb);
        }

        return sb;
    }

    public static Writer asWriter(Appendable target) {
        // An existing Writer is used as it is; anything else is wrapped in AppendableWriter.
        return (Writer)(target instanceof Writer ? (Writer)target : new AppendableWriter(target));
    }
}
