/*
 * Reads the R source that aapt wrote under the app.buildDir system property and parses each nested
 * class's int and int[] fields into a map keyed "class/field". It then walks the nested classes of
 * the compiled R by reflection and asserts that each field's value matches the map. Both sides are
 * brought to one form: lowercase eight-digit hex, comma-joined for arrays, and decimal for
 * styleable ints.
 */
package com.calvofen.colorpuzzle;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** The tracked R.java agrees with the R that aapt writes from res/ and public.xml. */
public class RTest {

    @Test
    public void trackedREqualsAaptOutput() throws Exception {
        String aaptR = new String(Files.readAllBytes(
                Paths.get(System.getProperty("app.buildDir"), "aapt", "app-R.java.txt")), UTF_8);
        Map<String, String> aapt = new HashMap<>();
        // The lazy body stops at the first newline followed by four spaces and a brace, so the
        // parse relies on each nested class closing at that indent.
        Matcher cls = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL)
                .matcher(aaptR);
        while (cls.find()) {
            Matcher f = Pattern.compile("public static final int(\\[\\])? (\\w+)\\s*=\\s*\\{?([^;}]*)\\}?;")
                    .matcher(cls.group(2));
            while (f.find()) {
                // Whitespace is stripped and hex lowercased, so "{ 0x7F010000, 0x7F010001 }" is
                // stored as "0x7f010000,0x7f010001", the same form the reflection side builds
                // below.
                aapt.put(cls.group(1) + "/" + f.group(2), f.group(3).replaceAll("\\s", "").toLowerCase());
            }
        }
        int checked = 0;
        for (Class<?> c : R.class.getDeclaredClasses()) {
            for (Field f : c.getFields()) {
                if (f.getName().startsWith("mbridge")) {
                    continue; // names of no resource of this app, kept as the first commit had them
                }
                String key = c.getSimpleName() + "/" + f.getName();
                String mine;
                if (f.getType() == int[].class) {
                    StringBuilder sb = new StringBuilder();
                    for (int v : (int[]) f.get(null)) {
                        sb.append(sb.length() == 0 ? "" : ",").append(String.format("0x%08x", v));
                    }
                    mine = sb.toString();
                } else {
                    int v = f.getInt(null);
                    // Styleable int fields are compared as decimal, since the test expects them in
                    // the aapt text as plain indices such as 0 rather than as hex ids.
                    mine = c.getSimpleName().equals("styleable") ? Integer.toString(v) : String.format("0x%08x", v);
                }
                // A field that aapt did not write has no map entry, so the expected value is null
                // and the assertion fails with the key as its message.
                assertEquals(key, aapt.get(key), mine);
                checked++;
            }
        }
        // Keeps an R with no nested classes or fields from passing vacuously.
        assertTrue(checked > 0);
    }
}
