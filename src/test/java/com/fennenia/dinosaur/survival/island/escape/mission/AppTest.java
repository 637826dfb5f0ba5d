/*
 * Compiles and links the app's resources and manifest with aapt2, then checks that every public
 * field of each class nested in R appears as a line in the generated R.txt. It also checks that
 * the manifest's package, versionCode and versionName match BuildConfig. The test needs sh, aapt2
 * and the framework APK at the given path, and it writes into target/.
 */
package com.fennenia.dinosaur.survival.island.escape.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class AppTest {
    @Test
    public void packagesResourcesWithRIdsAndBuildConfigVersion() throws Exception {
        Process aapt = new ProcessBuilder("sh", "-c", "aapt2 compile --dir src/main/res -o target/res.zip"
                + " && aapt2 link -I /usr/share/android-framework-res/framework-res.apk"
                + " --manifest src/main/AndroidManifest.xml -o target/app.apk"
                + " --output-text-symbols target/R.txt target/res.zip").inheritIO().start();
        // A nonzero exit from either aapt2 step fails the test here, before R.txt is read.
        assertEquals(0, aapt.waitFor());

        var symbols = Files.readAllLines(Path.of("target/R.txt"));
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // getInt(null) reads each value as a static int, and %x prints it as unpadded
                // lowercase hex, so a field logo in nested class image holding 0x7f010000 must
                // match the exact line "int image logo 0x7f010000".
                String line = String.format("int %s %s 0x%x", type.getSimpleName(), field.getName(), field.getInt(null));
                assertTrue(line, symbols.contains(line));
            }
        }

        String manifest = Files.readString(Path.of("src/main/AndroidManifest.xml"));
        // These are plain substring checks, so attribute order and namespace prefixes don't
        // matter, but single quotes or spaces around the equals sign would fail them.
        assertTrue(manifest.contains("package=\"" + BuildConfig.APPLICATION_ID + "\""));
        assertTrue(manifest.contains("versionCode=\"" + BuildConfig.VERSION_CODE + "\""));
        assertTrue(manifest.contains("versionName=\"" + BuildConfig.VERSION_NAME + "\""));
    }
}
