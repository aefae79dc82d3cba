/*
 * Prepares the build tree before compilation: main turns its key=value arguments into shared
 * static paths, then runs the steps in a fixed order because each one reads what an earlier one
 * wrote. Sources are mirrored and AAR classes and resources extracted first. The android
 * supplement package must exist before the host package is linked against it, and both before the
 * module link, whose symbol file then feeds the per-package R classes. Most steps skip work when
 * an output is newer than its inputs or a marker exists. Any failing external tool ends the build
 * through an IOException from run.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (java build/AndroidPrep.java base=... target=... framework=... androidAll=...).
 * 1. mirrors src/main/java into target/src-main, less the files build/left-out.txt names;
 * 2. unzips each AAR's classes (classes.jar, libs/*.jar) into target/classes (test AARs into target/test-classes);
 * 3. links the resources with aapt2: an "android" supplement for attrs newer than Debian's framework-res,
 *    the host resource package (stubs/res, id 0x7f), and the module (src/main/res + every AAR's res, id 0x5a,
 *    ids pinned by build/stable-ids.txt; the flight database built from src/main/sql by the sqlite3 CLI as
 *    raw/ctrip_flight_db), then writes R for the module, the host and each AAR package;
 * 4. writes Robolectric's test_config.properties.
 */
public class AndroidPrep {
    /**
     * Set once by main and read by every step; work is target/aar/res, which holds the extraction
     * markers, the extracted AAR files, the compiled resource zips and the supplement.
     */
    static Path base, target, work;
    static String framework, androidAll;

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Each argument is split at its first '=', so a value may itself contain '='. An argument
        // without '=' makes substring throw.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        base = Paths.get(a.get("base")); target = Paths.get(a.get("target"));
        framework = a.get("framework"); androidAll = a.get("androidAll");
        work = target.resolve("aar/res");
        Files.createDirectories(work);
        mirrorSources();
        // Main AARs give classes to target/classes and also keep their resources. Test AARs give
        // classes only, so their returned list is dropped.
        List<Aar> aars = unpackAars(target.resolve("aar/main"), target.resolve("classes"), true);
        unpackAars(target.resolve("aar/test"), target.resolve("test-classes"), false);
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path supp = supplement();
        Path host = hostResources(supp, gen);
        moduleResources(aars, supp, host, gen);
        testConfig(host);
    }

    // ---- 1. sources ----
    static void mirrorSources() throws IOException {
        // Entries ending in "/" are directory prefixes and all others are exact relative paths.
        // Both are written with forward slashes, relative to src/main/java.
        Path src = base.resolve("src/main/java"), out = target.resolve("src-main");
        List<String> left = new ArrayList<>();
        Path list = base.resolve("build/left-out.txt");
        // A missing list mirrors every file. Blank lines and lines starting with "#" are ignored.
        if (Files.exists(list)) for (String l : Files.readAllLines(list)) {
            l = l.trim();
            if (!l.isEmpty() && !l.startsWith("#")) left.add(l);
        }
        Set<String> files = new HashSet<>(left.stream().filter(s -> !s.endsWith("/")).collect(Collectors.toList()));
        List<String> dirs = left.stream().filter(s -> s.endsWith("/")).collect(Collectors.toList());
        Set<Path> keep = new HashSet<>();
        int n = 0;
        try (Stream<Path> w = Files.walk(src)) {
            for (Path p : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) {
                // Backslashes are normalised so list entries also match on Windows paths.
                String rel = src.relativize(p).toString().replace('\\', '/');
                // A prefix such as "a/b/" skips "a/b/C.java" and everything deeper under it.
                if (files.contains(rel) || dirs.stream().anyMatch(rel::startsWith)) continue;
                Path q = out.resolve(rel);
                keep.add(q); n++;
                // A copy is reused when its size and modification time match. This works because
                // COPY_ATTRIBUTES below gives each copy its source's time.
                if (Files.exists(q) && Files.size(q) == Files.size(p)
                        && Files.getLastModifiedTime(q).equals(Files.getLastModifiedTime(p))) continue;
                Files.createDirectories(q.getParent());
                Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Files in the mirror that were not kept on this run are deleted, so newly left-out or
        // removed sources leave the build. Emptied directories stay.
        if (Files.exists(out)) try (Stream<Path> w = Files.walk(out)) {
            for (Path p : w.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(p)) Files.delete(p);
        }
        System.out.println("AndroidPrep: " + n + " source files in the build");
    }

    // ---- 2. AARs ----
    static class Aar { String name, pkg; Path res, rtxt, zip; }

    /**
     * Returns one Aar per main AAR, with resource paths and package filled in. For test AARs it
     * returns an empty list.
     */
    static List<Aar> unpackAars(Path dir, Path classes, boolean withRes) throws IOException {
        List<Aar> out = new ArrayList<>();
        // A missing directory yields no AARs.
        if (!Files.isDirectory(dir)) return out;
        List<Path> files;
        // Sorting by file name makes the extraction order fixed, which matters because
        // unzipClasses keeps the first copy of each class.
        try (Stream<Path> s = Files.list(dir)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        Files.createDirectories(classes);
        for (Path f : files) {
            String name = f.getFileName().toString().replaceAll("\\.aar$", "");
            // Markers are separate for main and test runs. Once a marker exists the AAR is not
            // read again, even if it changes; deleting the marker forces extraction.
            Path done = work.resolve(name + (withRes ? ".main" : ".test") + ".done");
            Aar aar = new Aar(); aar.name = name;
            Path ad = work.resolve(name);
            if (!Files.exists(done)) {
                try (ZipFile z = new ZipFile(f.toFile())) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = z.getInputStream(e)) { unzipClasses(in, classes); }
                        } else if (withRes && !e.isDirectory() && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                            Path q = ad.resolve(n);
                            Files.createDirectories(q.getParent());
                            try (InputStream in = z.getInputStream(e)) { Files.copy(in, q, StandardCopyOption.REPLACE_EXISTING); }
                        }
                    }
                }
                // The marker is written only after the whole AAR is extracted, so an interrupted
                // run extracts it again.
                Files.write(done, new byte[0]);
            }
            if (withRes) {
                // These paths are set even when the AAR has no res or R.txt. moduleResources and
                // libraryRClasses check that they exist.
                aar.res = ad.resolve("res"); aar.rtxt = ad.resolve("R.txt");
                Path m = ad.resolve("AndroidManifest.xml");
                if (Files.exists(m)) {
                    // The package comes from the first package="..." match in the manifest text.
                    // Without a match pkg stays null, and libraryRClasses skips that AAR.
                    Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
                    if (mm.find()) aar.pkg = mm.group(1);
                }
                out.add(aar);
            }
        }
        return out;
    }

    /**
     * The stream is not closed here; the caller's try-with-resources closes the entry stream it
     * wraps.
     */
    static void unzipClasses(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) continue;
            Path q = classes.resolve(n);
            if (Files.exists(q)) continue; // the first copy met wins (AARs are sorted: androidx before com.android.support)
            Files.createDirectories(q.getParent());
            // Copying from the ZipInputStream reads only the current entry's bytes.
            Files.copy(z, q);
        }
    }

    // ---- 3. resources ----
    static int run(List<String> cmd) throws IOException, InterruptedException {
        // Merging stderr into stdout lets one read drain all output before waitFor, so the process
        // cannot block on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // On success only lines containing "error" are shown. On failure every non-blank line is
        // shown.
        for (String l : out.split("\n")) if (rc != 0 || l.contains("error")) if (!l.isBlank()) System.out.println("  " + l);
        // The message shows at most the first six words of the command. On return the code is
        // always 0.
        if (rc != 0) throw new IOException("failed (" + rc + "): " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 6))) + " ...");
        return rc;
    }

    static Path compileRes(Path res, Path zip) throws Exception {
        // The zip is reused when it is at least as new as the newest entry under res. For example,
        // a zip from 10:05 is rebuilt after a file is edited at 10:07.
        if (Files.exists(zip) && Files.getLastModifiedTime(zip).compareTo(newest(res)) >= 0) return zip;
        // Deleting first means a failed compile leaves no old zip that would later look up to
        // date.
        Files.deleteIfExists(zip);
        run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()));
        return zip;
    }

    static FileTime newest(Path dir) throws IOException {
        try (Stream<Path> w = Files.walk(dir)) {
            // The walk includes the directory itself, whose time changes when entries are added or
            // removed. Unreadable entries count as the epoch.
            return w.map(p -> { try { return Files.getLastModifiedTime(p); } catch (IOException e) { return FileTime.fromMillis(0); } })
                    .max(Comparator.naturalOrder()).orElse(FileTime.fromMillis(0));
        }
    }

    /** Android resources of android-all (API 35) that Debian's framework-res (API 29) lacks, at android-all's ids. */
    static Path supplement() throws Exception {
        // The supplement is cached on the existence of the apk alone, so it is only rebuilt after
        // that file is deleted.
        Path apk = work.resolve("android-supplement.ap_");
        if (Files.exists(apk)) return apk;
        Set<String> have = new HashSet<>();
        // Collects "type/name" from every "resource 0x... type/name" line of the framework dump;
        // these are the resources the framework already has.
        Process p = new ProcessBuilder("aapt2", "dump", "resources", framework).redirectErrorStream(true).start();
        Matcher m = Pattern.compile("resource 0x[0-9a-f]+ ([a-z]+/\\S+)").matcher(new String(p.getInputStream().readAllBytes()));
        p.waitFor();
        while (m.find()) have.add(m.group(1));
        Map<String, Integer> typeByte = new HashMap<>();
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // The null parent makes android.R load only from the androidAll jar, never from this
        // program's class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "string", "style", "id", "integer", "bool", "drawable")) {
                Class<?> c;
                // A type whose R class is missing is skipped.
                try { c = Class.forName("android.R$" + type, true, cl); } catch (ClassNotFoundException e) { continue; }
                Map<Integer, Integer> count = new HashMap<>();
                for (Field f : c.getFields()) if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class)
                    count.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                // The type byte is the most common third byte among the class's int fields. For
                // example, 0x01020005 gives (id >> 16) & 0xff = 0x02.
                int tb = count.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
                typeByte.put(type, tb);
                for (Field f : c.getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    String name = f.getName().replace('_', '.');
                    // Style names turn underscores into dots, so Theme_Material becomes
                    // Theme.Material. Every other type keeps the field name.
                    if (!type.equals("style")) name = f.getName();
                    // Fields with another type byte are skipped, and so are resources the
                    // framework already declares.
                    if (((id >> 16) & 0xff) != tb || have.contains(type + "/" + name)) continue;
                    // Each missing resource gets a placeholder of its own type, so aapt2 accepts
                    // it and references to it resolve.
                    switch (type) {
                        case "attr": values.append("<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"); break;
                        case "color": values.append("<color name=\"" + name + "\">#ff808080</color>\n"); break;
                        case "dimen": values.append("<dimen name=\"" + name + "\">0dp</dimen>\n"); break;
                        case "string": values.append("<string name=\"" + name + "\">" + name + "</string>\n"); break;
                        case "style": values.append("<style name=\"" + name + "\" parent=\"\"/>\n"); break;
                        case "id": values.append("<item type=\"id\" name=\"" + name + "\"/>\n"); break;
                        case "integer": values.append("<integer name=\"" + name + "\">0</integer>\n"); break;
                        case "bool": values.append("<bool name=\"" + name + "\">false</bool>\n"); break;
                        case "drawable": values.append("<drawable name=\"" + name + "\">#00000000</drawable>\n"); break;
                    }
                    // The public entry pins each resource to the id it has in android-all, so code
                    // built against android-all finds it at that id.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                }
            }
        }
        Path d = work.resolve("android-supplement");
        Files.createDirectories(d.resolve("res/values"));
        Files.writeString(d.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(d.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(d.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path zip = compileRes(d.resolve("res"), work.resolve("android-supplement.zip"));
        // The supplement is linked without any -I, since it declares package android itself.
        run(List.of("aapt2", "link", "-o", apk.toString(), "--manifest", d.resolve("AndroidManifest.xml").toString(), zip.toString()));
        return apk;
    }

    /** The host app's resource package (stubs/res, package id 0x7f), added at run time by the host application stand-in. */
    static Path hostResources(Path supp, Path gen) throws Exception {
        Path res = base.resolve("stubs/res"), manifest = base.resolve("stubs/AndroidManifest.xml");
        // With no stubs/res or no stubs manifest this returns null, and the module link and test
        // config leave the host out.
        if (!Files.isDirectory(res) || !Files.exists(manifest)) return null;
        Path zip = compileRes(res, work.resolve("host.zip")), apk = target.resolve("host-resources.ap_");
        // The host package is linked against the framework and the supplement on every run, and
        // --java writes its R into gen.
        run(List.of("aapt2", "link", "-o", apk.toString(), "-I", framework, "-I", supp.toString(),
                "--manifest", manifest.toString(), "--java", gen.toString(), zip.toString()));
        return apk;
    }

    static void moduleResources(List<Aar> aars, Path supp, Path host, Path gen) throws Exception {
        // The module links against the framework, the supplement and, when present, the host
        // package.
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("resources.ap_").toString(),
                "-I", framework, "-I", supp.toString()));
        if (host != null) { cmd.add("-I"); cmd.add(host.toString()); }
        // aapt2 refuses package ids below 0x7f unless --allow-reserved-package-id is given.
        // --auto-add-overlay lets the -R inputs add new resources. R.txt in work is read later by
        // libraryRClasses.
        cmd.addAll(List.of("--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--package-id", "0x5a", "--allow-reserved-package-id", "--auto-add-overlay", "--no-version-vectors",
                "--java", gen.toString(), "--output-text-symbols", work.resolve("R.txt").toString()));
        Path stable = base.resolve("build/stable-ids.txt");
        // The stable ids are checked before aapt2 sees them, and a clash stops the build.
        if (Files.exists(stable)) { checkStableIds(stable); cmd.add("--stable-ids"); cmd.add(stable.toString()); }
        // Overlays are added in order: sorted AARs, then src/main/res, then the flight database. A
        // later overlay overrides an earlier one, so module resources override the AARs'
        // resources.
        for (Aar aar : aars) {
            if (!Files.isDirectory(aar.res)) continue;
            // Material AARs have macros inlined in their extracted copy. Rewritten files get new
            // times, so compileRes rebuilds their zip.
            if (aar.name.contains("material")) demacro(aar.res);
            aar.zip = compileRes(aar.res, work.resolve(aar.name + ".zip"));
            cmd.add("-R"); cmd.add(aar.zip.toString());
        }
        Path res = base.resolve("src/main/res");
        if (Files.isDirectory(res)) { cmd.add("-R"); cmd.add(compileRes(res, work.resolve("module.zip")).toString()); }
        Path db = flightDb();
        if (db != null) { cmd.add("-R"); cmd.add(compileRes(db, work.resolve("flightdb.zip")).toString()); }
        run(cmd);
        // Must run after the link, because it reads the R.txt the link writes.
        libraryRClasses(aars, gen);
    }

    /** The flight database: src/main/sql/ctrip_flight_db.sql built by the sqlite3 CLI into raw/ctrip_flight_db. */
    static Path flightDb() throws Exception {
        // Returns the resource directory holding raw/, not the database, so compileRes can compile
        // it. It returns null when there is no SQL file.
        Path sql = base.resolve("src/main/sql/ctrip_flight_db.sql"), res = target.resolve("flightdb-res");
        if (!Files.exists(sql)) return null;
        Path db = res.resolve("raw/ctrip_flight_db.db");
        // The database is rebuilt only when the SQL file is newer than it.
        if (Files.exists(db) && Files.getLastModifiedTime(db).compareTo(Files.getLastModifiedTime(sql)) >= 0) return res;
        Files.createDirectories(db.getParent());
        // The old database is removed because sqlite3 would run the script against the existing
        // file.
        Files.deleteIfExists(db);
        // ".read <path>" is passed as one argument, which sqlite3 runs as a dot command.
        run(List.of("sqlite3", db.toString(), ".read " + sql));
        return res;
    }

    /** aapt2 writes a corrupt table when two resource types share one type byte: refuse such a file. */
    static void checkStableIds(Path stable) throws IOException {
        // The two maps keep types and type bytes one-to-one across the file.
        Map<String, String> byType = new HashMap<>(), byByte = new HashMap<>();
        // Matches lines of the form package:type/name = 0xPPTTEEEE. Other lines are ignored.
        Pattern p = Pattern.compile("^[^:]+:([a-z]+)/\\S+\\s*=\\s*0x([0-9a-fA-F]{8})");
        for (String l : Files.readAllLines(stable)) {
            Matcher m = p.matcher(l.trim());
            if (!m.find()) continue;
            // Hex digits 2 to 4 are the type byte. For example, x:attr/a = 0x5a010003 gives "01",
            // and a later x:color/b = 0x5a010007 then throws.
            String type = m.group(1), tb = m.group(2).substring(2, 4).toLowerCase();
            if (!tb.equals(byType.getOrDefault(type, tb)) || !type.equals(byByte.getOrDefault(tb, type)))
                throw new IOException("stable-ids: type " + type + " and byte " + tb + " clash: " + l);
            byType.put(type, tb); byByte.put(tb, type);
        }
    }

    /** aapt2 2.19 knows no <macro>: inline @macro/x and drop the definitions. */
    static void demacro(Path res) throws IOException {
        // Works in two passes: first it collects and strips macro definitions from every XML file,
        // then it substitutes the uses in all XML files under res.
        Map<String, String> macros = new HashMap<>();
        // Only one-line definitions with plain text content match.
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> xml;
        try (Stream<Path> w = Files.walk(res)) { xml = w.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path p : xml) {
            String s = Files.readString(p);
            if (!s.contains("<macro")) continue;
            Matcher m = def.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(p, def.matcher(s).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : xml) {
            String s = Files.readString(p), t = s;
            // Up to five rounds let a macro whose value names another macro resolve. An unknown
            // name stays as written.
            for (int i = 0; i < 5 && t.contains("@macro/"); i++)
                t = use.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            // Only changed files are rewritten, so untouched files keep their times.
            if (!t.equals(s)) Files.writeString(p, t);
        }
    }

    /** One small R per AAR package: the symbols of its R.txt, valued from the module's R.txt. */
    static void libraryRClasses(List<Aar> aars, Path gen) throws IOException {
        // Maps "type name" to the module's whole R.txt line, for example "attr foo" to "int attr
        // foo 0x5a010000". Splitting into four parts keeps an int[] value such as "{ 0x1, 0x2 }"
        // in one field.
        Map<String, String> values = new HashMap<>();
        for (String l : Files.readAllLines(work.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], l);
        }
        // Sorted maps and sets give a stable output order and merge AARs that share a package.
        Map<String, TreeMap<String, TreeSet<String>>> byPkg = new TreeMap<>();
        for (Aar aar : aars) {
            // AARs without a package or R.txt are skipped, and so is the module's own package,
            // whose R aapt2 writes through --java.
            if (aar.pkg == null || aar.pkg.equals("ctrip.android.flight") || !Files.exists(aar.rtxt)) continue;
            TreeMap<String, TreeSet<String>> types = byPkg.computeIfAbsent(aar.pkg, k -> new TreeMap<>());
            for (String l : Files.readAllLines(aar.rtxt)) {
                String[] f = l.split(" ", 4);
                if (f.length < 4) continue;
                String v = values.get(f[1] + " " + f[2]);
                // A symbol missing from the module's table is dropped.
                if (v == null) continue;
                types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(v);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String l : t.getValue()) {
                    String[] f = l.split(" ", 4);
                    // For example, "int[] styleable Foo { 0x5a010000 }" becomes "public static
                    // final int[] Foo = new int[]{ 0x5a010000 };".
                    sb.append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
                      .append(f[0].equals("int[]") ? "new int[]" + f[3] : f[3]).append(";\n");
                }
                sb.append("  }\n");
            }
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    // ---- 4. Robolectric's config ----
    static void testConfig(Path host) throws IOException {
        // Robolectric reads com/android/tools/test_config.properties from the test class path.
        Path dir = target.resolve("generated-test-resources/config/com/android/tools");
        Files.createDirectories(dir);
        // The host line is written only when the host package was built.
        Files.writeString(dir.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=ctrip.android.flight\n"
                + (host != null ? "host_resource_apk=" + host + "\n" : ""));
    }
}
