package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.MessageMicro;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

/** Location messages (app.proto): encode with toByteArray, decode with parseFrom, compare. */
public class LocationMessagesTest {

    @Test
    public void locationMessagesRoundTrip() throws Exception {
        // Two LocationPackages, each with a cell, wifi and gps part, every field set.
        PackageList packages = fill(new PackageList());
        PackageList packagesBack = PackageList.parseFrom(packages.toByteArray());
        assertSameFields(packages, packagesBack);
        assertEquals(2, packagesBack.getPackageCount());
        assertEquals(packages.getPackage(1).getGps().getTimestamp(),
                packagesBack.getPackage(1).getGps().getTimestamp());

        Report report = fill(new Report());
        Report reportBack = Report.parseFrom(report.toByteArray());
        assertSameFields(report, reportBack);
        assertEquals(report.getDetail().getLatitude(), reportBack.getDetail().getLatitude(), 0);
        assertTrue(reportBack.hasAllRequired());

        Response response = fill(new Response());
        assertSameFields(response, Response.parseFrom(response.toByteArray()));
        Envelope envelope = fill(new Envelope());
        assertSameFields(envelope, Envelope.parseFrom(envelope.toByteArray()));
        Token token = fill(new Token());
        assertSameFields(token, Token.parseFrom(token.toByteArray()));

        // The required check reaches into detail: a detail without its name fails it, on both
        // sides of the wire.
        report.getDetail().clearName();
        assertFalse(report.hasAllRequired());
        Report lacking = Report.parseFrom(report.toByteArray());
        assertFalse(lacking.hasAllRequired());
        lacking.getDetail().setName("名");
        assertTrue(lacking.hasAllRequired());
    }

    private static int counter;

    /**
     * Sets every field of the message through its own setters and adders (each list gets two
     * elements, nested messages are filled in turn), each with a value of its own: ints and longs
     * alternate in sign, strings and bytes carry multi-byte UTF-8.
     */
    public static <T extends MessageMicro> T fill(T message) throws Exception {
        for (Method method : message.getClass().getMethods()) {
            String name = method.getName();
            boolean add = name.startsWith("add");
            if (method.getParameterCount() != 1 || !(add || name.startsWith("set"))) {
                continue;
            }
            for (int i = add ? 2 : 1; i > 0; i--) {
                method.invoke(message, value(method.getParameterTypes()[0]));
            }
        }
        return message;
    }

    private static Object value(Class<?> type) throws Exception {
        int n = ++counter;
        String text = "v" + n + " ü€😀";
        if (type == int.class) return n % 2 == 0 ? -n * 1000 : n * 300;
        if (type == long.class) return n % 2 == 0 ? -n * 1_000_000_007L : n * 123_456_789_012L;
        if (type == boolean.class) return true;
        if (type == double.class) return n % 2 == 0 ? -n - 0.25 : n + 0.5;
        if (type == String.class) return text;
        if (type == ByteStringMicro.class) {
            return ByteStringMicro.copyFrom(text.getBytes(StandardCharsets.UTF_8));
        }
        return fill((MessageMicro) type.getDeclaredConstructor().newInstance());
    }

    /**
     * Compares every getX() and hasX() of two filled messages, into nested messages and lists;
     * every hasX() of the expected side must be true, so no field is left out.
     */
    public static void assertSameFields(Object expected, Object actual) throws Exception {
        assertSameFields(expected.getClass().getSimpleName(), expected, actual);
    }

    private static void assertSameFields(String path, Object expected, Object actual)
            throws Exception {
        if (expected instanceof MessageMicro) {
            for (Method method : expected.getClass().getMethods()) {
                String name = method.getName();
                boolean read = name.startsWith("get") || name.startsWith("has");
                if (read && method.getParameterCount() == 0 && !name.endsWith("Size")
                        && method.getDeclaringClass() != Object.class) {
                    Object value = method.invoke(expected);
                    assertTrue(path + "." + name, !name.startsWith("has") || (Boolean) value);
                    assertSameFields(path + "." + name, value, method.invoke(actual));
                }
            }
        } else if (expected instanceof List) {
            List<?> expectedList = (List<?>) expected;
            List<?> actualList = (List<?>) actual;
            assertEquals(path, expectedList.size(), actualList.size());
            for (int i = 0; i < expectedList.size(); i++) {
                assertSameFields(path + "[" + i + "]", expectedList.get(i), actualList.get(i));
            }
        } else {
            assertEquals(path, expected, actual);
        }
    }
}
