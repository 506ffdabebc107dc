/*
 * Parses --key=value arguments into the shared opt map, which main and stamp both read. Each AAR
 * then goes through unpack, which rewrites resource XML with fix and copies jar contents with
 * extract. main next builds one aapt command over the app's res and the main AARs' res. It skips
 * the run when the stamp hash matches and the app's R.java exists; otherwise it runs aapt and
 * passes the resulting R.txt to writeLibraryRs. The stamp file is written last, so a run counts as
 * done only after aapt and writeLibraryRs both succeed.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (run by the JDK as a single-file program from the pom, phase generate-sources).
 * Maven puts no AAR on a class path and has no resource compiler, so this step:
 * 1. unpacks each AAR under target/aar/, rewriting the few resource forms Debian's aapt 1 rejects;
 * 2. extracts each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes);
 * 3. runs aapt once over the app's res and every AAR's res: R.java for the app, R.txt, resources.ap_;
 * 4. writes an R class for each AAR package from its R.txt with the final ids.
 */
public class AndroidResources {
    /**
     * Option name to value, filled once by main from the arguments; a missing option yields null.
     */
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Each argument must look like --key=value. The first two characters are dropped, so
            // "--target=/p/target" stores target -> /p/target; an argument without '=' throws.
            int i = a.indexOf('=');
            opt.put(a.substring(2, i), a.substring(i + 1));
        }
        Path target = Paths.get(opt.get("target"));
        List<Path> mainAars = readList(Paths.get(opt.get("main-aars")));
        List<Path> testAars = readList(Paths.get(opt.get("test-aars")));
        // An AAR on both lists is unpacked once, into the main classes, and its res reaches aapt.
        testAars.removeAll(mainAars);
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        List<Path> mainDirs = new ArrayList<>();
        for (Path aar : mainAars) mainDirs.add(unpack(aar, target, classes));
        for (Path aar : testAars) unpack(aar, target, testClasses);

        Path android = target.resolve("android"), gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(android);
        Files.createDirectories(gen);
        // -m with -J writes R.java into package folders under gen, and --output-text-symbols puts
        // R.txt into the android folder, where writeLibraryRs reads it.
        List<String> cmd = new ArrayList<>(Arrays.asList(opt.get("aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors", "--max-res-version", opt.get("max-res-version"),
                "-M", opt.get("manifest"), "-I", opt.get("framework"), "-J", gen.toString(),
                "-F", android.resolve("resources.ap_").toString(), "--output-text-symbols", android.toString(),
                "-S", opt.get("res")));
        // Main AAR res folders follow the app's -S, so the app's own res comes first on the
        // command line; test AARs add no resources.
        for (Path d : mainDirs) if (Files.isDirectory(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
        Path assets = Paths.get(opt.get("assets"));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }

        String stamp = stamp(cmd);
        Path stampFile = android.resolve("aapt.stamp");
        // Skipped only when the hash equals the last successful run's and the app's generated
        // R.java still exists, so deleting the generated sources forces a rerun.
        if (Files.exists(stampFile) && new String(Files.readAllBytes(stampFile), StandardCharsets.UTF_8).equals(stamp)
                && Files.exists(gen.resolve("com/wellero/sszz/R.java"))) {
            System.out.println("[android] resources up to date");
            return;
        }
        long t = System.currentTimeMillis();
        // aapt's stderr is merged into stdout and read fully before waitFor; the output is printed
        // only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            System.err.println("[android] aapt failed (exit " + rc + ")");
            // A non-zero exit stops the build with status 1 and leaves the old stamp in place, so
            // the next run retries.
            System.exit(1);
        }
        // Library R classes are written before the stamp, so a failure here also forces a rerun.
        writeLibraryRs(mainDirs, android.resolve("R.txt"), gen);
        Files.write(stampFile, stamp.getBytes(StandardCharsets.UTF_8));
        System.out.println("[android] aapt + R in " + (System.currentTimeMillis() - t) + " ms");
    }

    /**
     * Reads paths separated by the platform path separator (':' or ';'). A missing file gives an
     * empty list and blank entries are dropped, so "a.aar::b.aar" yields two paths.
     */
    static List<Path> readList(Path f) throws IOException {
        List<Path> r = new ArrayList<>();
        if (!Files.exists(f)) return r;
        for (String s : new String(Files.readAllBytes(f), StandardCharsets.UTF_8).trim().split(File.pathSeparator))
            if (!s.trim().isEmpty()) r.add(Paths.get(s.trim()));
        return r;
    }

    /**
     * Hashes the joined command line, then every path under res, assets and manifest in sorted
     * order, plus each regular file's bytes. A root that doesn't exist adds nothing, and a file
     * root yields only itself. Sorting keeps the hash independent of walk order, and the 32-byte
     * digest becomes 64 lowercase hex digits.
     */
    static String stamp(List<String> cmd) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        for (String k : new String[]{"res", "assets", "manifest"}) {
            Path root = Paths.get(opt.get(k));
            if (!Files.exists(root)) continue;
            try (java.util.stream.Stream<Path> s = Files.walk(root)) {
                for (Path f : (Iterable<Path>) s.sorted()::iterator) {
                    md.update(f.toString().getBytes(StandardCharsets.UTF_8));
                    if (Files.isRegularFile(f)) md.update(Files.readAllBytes(f));
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest()) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** Unpacks one AAR (skipped when unchanged) and copies its jars' classes into {@code classesDir}. */
    static Path unpack(Path aar, Path target, Path classesDir) throws IOException {
        // Only a trailing .aar is stripped, so foo-1.0.aar unpacks to target/aar/foo-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        Path marker = dir.resolve(".unpacked");
        // The signature combines path, size, modified time and destination, so any change
        // re-unpacks the AAR, including moving it between main and test classes.
        String sig = aar + ":" + Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis() + ":" + classesDir;
        if (Files.exists(marker) && new String(Files.readAllBytes(marker), StandardCharsets.UTF_8).equals(sig)) return dir;
        int fixes = 0;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                Path out = dir.resolve(n).normalize();
                // Entries whose normalized path leaves the AAR folder, such as ../x, are skipped.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                byte[] data;
                try (InputStream in = zip.getInputStream(e)) { data = in.readAllBytes(); }
                // Only XML under res/ is rewritten; qualified values folders such as
                // res/values-v21 also take the values branch.
                if (n.startsWith("res/") && n.endsWith(".xml")) {
                    String s = new String(data, StandardCharsets.UTF_8), f = fix(s, n.startsWith("res/values"));
                    if (!f.equals(s)) fixes++;
                    data = f.getBytes(StandardCharsets.UTF_8);
                }
                Files.write(out, data);
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) extract(out, classesDir);
            }
        }
        // The marker is written last, so an unpack interrupted midway is redone on the next run.
        Files.write(marker, sig.getBytes(StandardCharsets.UTF_8));
        System.out.println("[android] unpacked " + name + (fixes > 0 ? " (" + fixes + " resource files rewritten for aapt)" : ""));
        return dir;
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ID_TAG2 = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]*\"[^>]*/>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    static final Pattern FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");

    /** Rewrites the forms aapt 1 rejects; the meaning stays the same. */
    static String fix(String s, boolean values) {
        if (values) {
            // <id name="a"/> and <id name="a"></id> both become <item type="id" name="a"/>.
            s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            s = ID_TAG2.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // Each self-closing attr that names an android: attribute loses its format, so <attr
            // name="android:gravity" format="enum"/> becomes <attr name="android:gravity"/>.
            // quoteReplacement keeps any $ or \ in the match literal.
            Matcher m = ANDROID_ATTR.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(FORMAT.matcher(m.group()).replaceAll("")));
            m.appendTail(sb);
            s = sb.toString();
            // <dimen name="w">50%p</dimen> becomes an item of type dimen with format fraction and
            // the same value; values with units such as 16dp don't match and stay as they are.
            s = FRACTION.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        } else {
            // In non-values XML, "@id/a" becomes "@+id/a", which declares the id where it is used;
            // text after @id/ that starts with android: is left unchanged.
            s = s.replaceAll("\"@id/(?!android:)", "\"@+id/");
        }
        return s;
    }

    /**
     * Copies jar entries into classesDir, replacing existing files so that a later jar wins on
     * equal names, and keeps each entry's timestamp. Because && binds tighter than ||, the
     * META-INF test covers only the signature suffixes and MANIFEST.MF, while module-info.class is
     * skipped in any folder.
     */
    static void extract(Path jar, Path classesDir) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory() || n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA")
                        || n.endsWith(".DSA") || n.endsWith("MANIFEST.MF")) || n.endsWith("module-info.class")) continue;
                Path out = classesDir.resolve(n).normalize();
                if (!out.startsWith(classesDir)) continue;
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                if (e.getLastModifiedTime() != null) Files.setLastModifiedTime(out, e.getLastModifiedTime());
            }
        }
    }

    /** One R class per AAR package: the symbols of its own R.txt with the final ids of the app's table. */
    static void writeLibraryRs(List<Path> dirs, Path finalRtxt, Path gen) throws IOException {
        // Final table from the app's R.txt, keyed by "class name". A line such as "int id title
        // 0x7f0a0001" splits into type, class, name and value, giving the key "id title".
        Map<String, String> finals = new HashMap<>();
        for (String line : Files.readAllLines(finalRtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) finals.put(p[1] + " " + p[2], line);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path d : dirs) {
            Path rtxt = d.resolve("R.txt"), manifest = d.resolve("AndroidManifest.xml");
            // AAR folders with a missing or empty R.txt, or with no manifest, get no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(manifest)) continue;
            Matcher m = pkg.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
            // The first package attribute names the package; the app's own package is skipped
            // because aapt already wrote that R.java.
            if (!m.find() || m.group(1).equals("com.wellero.sszz")) continue;
            // AARs sharing a package merge into one key set. Tree collections keep packages, keys
            // and classes sorted, so the output is stable between runs.
            Set<String> keys = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) keys.add(p[1] + " " + p[2]);
            }
        }
        int skipped = 0;
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String line = finals.get(key);
                // Symbols in an AAR's R.txt that the final table lacks are counted and left out.
                if (line == null) { skipped++; continue; }
                String[] p = line.split(" ", 4);
                StringBuilder sb = types.computeIfAbsent(p[1], k -> new StringBuilder());
                // Type and value come from the final table; the AAR's own ids serve only as names.
                String value = p[3];
                // "int[] styleable View { 0x7f010001, 0x7f010002 }" becomes "View = new int[] {
                // 0x7f010001, 0x7f010002 };".
                if (p[0].equals("int[]")) value = "new int[] " + value;
                sb.append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("/* Generated by build/AndroidResources.java from the AAR's R.txt. */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            // Package a.b.c is written to gen/a/b/c/R.java.
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, src.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("[android] library R classes: " + byPackage.size() + " packages, " + skipped + " symbols not in the final table skipped");
    }
}
