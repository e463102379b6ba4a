/*
 * Reads the AAR list once, then walks every entry of each AAR and sorts it by name into class
 * files, a numbered resource folder or a manifest package name. Both the resource folders and the
 * package names feed the aapt command line. That command therefore runs only after every AAR is
 * unpacked. Class files from all AARs share one classes folder, so a later file of the same path
 * overwrites an earlier one.
 */
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by the pom in generate-sources: Maven puts no AAR on a class path and has no
 * archiver for them. For each AAR listed in target/aars.txt this puts the classes of its
 * classes.jar and libs/*.jar into target/classes and copies its res/ apart; then Debian's aapt
 * compiles src/main/res with those into target/resources.ap_ (the resource package Robolectric
 * loads) and writes the libraries' R classes to target/generated-sources/r. The app's own R.java
 * under src/main/java stays the app's R class.
 *
 * Usage: java buildtools/LinkAars.java TARGET_DIR FRAMEWORK_RES_APK
 */
public class LinkAars {
    /**
     * Matched against the raw manifest text, so the first package="..." found anywhere in the file
     * wins.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]);
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Path rDir = target.resolve("generated-sources/r");
        // aars.txt holds paths joined by the platform path separator (':' on Unix, ';' on
        // Windows); trim drops a trailing newline.
        String[] aars = Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator);

        // -f overwrites old output, -m makes package folders under -J, and --auto-add-overlay lets
        // later -S folders add resources the first one lacks; aapt gives the leftmost -S
        // precedence on a match, so the app's src/main/res wins over any AAR.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[1], "-S", "src/main/res"));
        // Collected for --extra-packages, so aapt writes one R class per library package as well.
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < aars.length; i++) {
            // One folder per AAR, named by its index (the second AAR goes to target/aar-res/1), so
            // same-named files of two AARs don't overwrite each other.
            Path res = aarRes.resolve(String.valueOf(i));
            try (ZipFile aar = new ZipFile(aars[i])) {
                Enumeration<? extends ZipEntry> entries = aar.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String name = entry.getName();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // Matches classes.jar at the top and any jar under libs/, nested folders
                    // included.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unpackClasses(aar.getInputStream(entry), classes);
                    } else if (name.startsWith("res/")) {
                        byte[] bytes = aar.getInputStream(entry).readAllBytes();
                        // Also matches qualified folders such as res/values-de.
                        if (name.startsWith("res/values")) {
                            // aapt1 doesn't know aapt2's <id name="x"/> form.
                            bytes = new String(bytes, StandardCharsets.UTF_8)
                                    .replace("<id name=", "<item type=\"id\" name=")
                                    .getBytes(StandardCharsets.UTF_8);
                        }
                        // substring(4) strips "res/", so res/layout/a.xml lands at
                        // aar-res/0/layout/a.xml.
                        write(res.resolve(name.substring(4)), bytes);
                    } else if (name.equals("AndroidManifest.xml")) {
                        Matcher m = PACKAGE.matcher(new String(aar.getInputStream(entry).readAllBytes(),
                                StandardCharsets.UTF_8));
                        // A manifest without a package attribute adds no name.
                        if (m.find()) {
                            packages.add(m.group(1));
                        }
                    }
                }
            }
            // Only an AAR that had at least one res/ file gets an -S, so aapt is never pointed at
            // a folder that was never made.
            if (Files.isDirectory(res)) {
                command.add("-S");
                command.add(res.toString());
            }
        }
        // Made before aapt runs; aapt writes the R.java files below it.
        Files.createDirectories(rDir);
        // Package names joined by ':', for example "androidx.core:androidx.appcompat".
        command.addAll(List.of("-J", rDir.toString(), "--extra-packages", String.join(":", packages),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log; waitFor blocks until it exits, and a
        // nonzero code stops the build with the full command in the message.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", command));
        }
        // aapt also writes an R class for the app's own manifest package; deleting it keeps two R
        // classes of that name out of the compile.
        Files.deleteIfExists(rDir.resolve("com/garrerix/simreader/R.java"));
    }

    /**
     * The nested jar is read as a stream from inside the AAR, and each .class entry is written to
     * its own path under classes, such as androidx/core/Foo.class; META-INF entries are skipped.
     */
    private static void unpackClasses(InputStream jar, Path classes) throws Exception {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
            if (!entry.isDirectory() && entry.getName().endsWith(".class")
                    && !entry.getName().startsWith("META-INF/")) {
                // On a ZipInputStream, readAllBytes reads only the current entry.
                write(classes.resolve(entry.getName()), in.readAllBytes());
            }
        }
    }

    /**
     * Parent folders are created first; Files.write replaces a file that already exists.
     */
    private static void write(Path file, byte[] bytes) throws Exception {
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }
}
