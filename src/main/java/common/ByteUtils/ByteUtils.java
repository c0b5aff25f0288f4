/*
 * Converts objects to and from Java serialization bytes, the form in which requests and responses
 * cross between client and server.
 */
package common.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ByteUtils
{
    public static byte[] toByte(Object object) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The object stream is closed before toByteArray so its buffered bytes reach the array
        // first.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(object);
        }
        return bytes.toByteArray();
    }

    /**
     * Reads the first object in the array; bytes after it are ignored.
     */
    public static Object fromBytes(byte[] bytes) throws IOException
    {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)))
        {
            return in.readObject();
        }
        catch (ClassNotFoundException e)
        {
            // ClassNotFoundException is wrapped so callers handle a single exception type.
            throw new IOException(e);
        }
    }
}
