/*
 * Prepares the resources that aapt and Robolectric need, using only copies under TARGET. The
 * output folders are emptied, the app's res is scanned for @id references and its assets are
 * copied, and then each AAR in name order is unpacked, its values files are patched, its ids are
 * scanned, its res is added as another -S folder and its assets are merged. The shared refs, pkgs
 * and cmd collections fill up along the way. Only after that are ids.xml and the aapt call built,
 * the resulting resources.ap_ is repacked with asset folder entries, and the Robolectric config is
 * written.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Resource step of the build: java tools/Res.java TARGET OWN_PACKAGES.
 * Unzips TARGET/aars/*.aar to TARGET/aar/NAME (classes.jar and libs/*.jar contents to
 * TARGET/aar-classes), rewrites the AARs' values XML that Debian's aapt v1 rejects, declares every
 * referenced @id/x in TARGET/ids/values/ids.xml, merges src/main/assets and the AARs' assets into
 * TARGET/assets, runs aapt into TARGET/generated-sources/r and TARGET/resources.ap_, and writes
 * Robolectric's test_config.properties into TARGET/test-classes. src/ is only read.
 */
public class Res {
  /**
   * Plain references only: in "@+id/x" the "+" stops the match, so declarations are not collected.
   */
  static final Pattern REF_ID = Pattern.compile("@id/(\\w+)");

  public static void main(String[] a) throws Exception {
    Path t = Path.of(a[0]).toAbsolutePath(), aars = t.resolve("aar"), classes = t.resolve("aar-classes");
    Path ids = t.resolve("ids"), assets = t.resolve("assets");
    // Each folder is deleted and recreated, so nothing from an earlier run survives in it.
    for (Path p : List.of(aars, classes, ids, assets)) clean(p);
    // pkgs keeps first-seen order without repeats for --extra-packages; refs is sorted, so ids.xml
    // comes out the same on every run.
    Set<String> pkgs = new LinkedHashSet<>(), refs = new TreeSet<>();
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", "src/main/AndroidManifest.xml",
        "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", "src/main/res"));
    scanIds(Path.of("src/main/res"), refs);
    // App assets go in before any AAR's, so copyTree's skip-if-present rule keeps the app's files.
    copyTree(Path.of("src/main/assets"), assets);
    List<Path> files;
    // Sorting fixes the order of the -S folders and which AAR's asset wins.
    try (Stream<Path> s = Files.list(t.resolve("aars"))) { files = s.sorted().collect(Collectors.toList()); }
    for (Path aar : files) {
      // For example, TARGET/aars/foo.aar unpacks to TARGET/aar/foo.
      Path d = aars.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      unzip(Files.newInputStream(aar), d);
      // Every AAR's jars unpack into one folder, so a later class file with the same path replaces
      // an earlier one.
      for (Path j : jars(d)) unzip(Files.newInputStream(j), classes);
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
      String pkg = m.find() ? m.group(1) : "";
      // Its jars are already unpacked at this point; only its res, ids and assets are skipped.
      if (pkg.startsWith("android.support.")) continue; // old support library: classes only
      if (!pkg.isEmpty()) pkgs.add(pkg);
      Path res = d.resolve("res");
      if (Files.isDirectory(res)) { fixValues(res); scanIds(res, refs); cmd.add("-S"); cmd.add(res.toString()); }
      copyTree(d.resolve("assets"), assets);
    }
    Files.createDirectories(ids.resolve("values"));
    Files.writeString(ids.resolve("values/ids.xml"), "<resources>\n" + refs.stream()
        .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
    // Splits on whitespace, commas and colons, so "a.b, c.d:e.f" yields three packages.
    for (String p : a[1].split("[\\s,:]+")) if (!p.isEmpty()) pkgs.add(p);
    Path gen = t.resolve("generated-sources/r");
    Files.createDirectories(gen);
    cmd.addAll(List.of("-S", ids.toString(), "-A", assets.toString(), "-J", gen.toString(),
        "--extra-packages", String.join(":", pkgs), "-F", t.resolve("resources.ap_").toString()));
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) { System.err.println("aapt failed: " + String.join(" ", cmd)); System.exit(rc); }
    // Directory entries for the asset folders: Robolectric's AssetManager.list finds sub-folders only by them.
    Path ap = t.resolve("resources.ap_"), tmp = t.resolve("resources.tmp");
    try (ZipFile in = new ZipFile(ap.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp));
         Stream<Path> s = Files.walk(assets)) {
      for (ZipEntry e : Collections.list(in.entries())) {
        ZipEntry n = new ZipEntry(e);
        // A deflated entry is compressed again on write, so its old compressed size is cleared;
        // keeping it would make the write fail on a mismatch.
        if (n.getMethod() == ZipEntry.DEFLATED) n.setCompressedSize(-1);
        out.putNextEntry(n);
        in.getInputStream(e).transferTo(out);
      }
      // skip(1) drops the assets root, which walk yields first; assets/fonts becomes the entry
      // "assets/fonts/".
      for (Path d : s.filter(Files::isDirectory).skip(1).collect(Collectors.toList()))
        out.putNextEntry(new ZipEntry("assets/" + assets.relativize(d) + "/"));
    }
    Files.move(tmp, ap, StandardCopyOption.REPLACE_EXISTING);
    Path cfg = t.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + Path.of("src/main/AndroidManifest.xml").toAbsolutePath()
        + "\nandroid_merged_assets=" + assets + "\nandroid_resource_apk=" + t.resolve("resources.ap_")
        + "\nandroid_custom_package=com.braviza.tlkp\n");
  }

  static List<Path> jars(Path d) throws IOException {
    List<Path> r = new ArrayList<>();
    // classes.jar is unpacked first and the sorted libs jars after it, so classes from libs
    // overwrite it on a clash.
    if (Files.exists(d.resolve("classes.jar"))) r.add(d.resolve("classes.jar"));
    if (Files.isDirectory(d.resolve("libs")))
      try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(r::add); }
    return r;
  }

  static void unzip(InputStream in, Path dest) throws IOException {
    try (ZipInputStream z = new ZipInputStream(in)) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory()) continue;
        Path p = dest.resolve(e.getName()).normalize();
        // Normalizing and then checking the prefix rejects entry names that use ".." to leave
        // dest.
        if (!p.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        Files.createDirectories(p.getParent());
        Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Rewrites values*.xml in place (a copy under target/) so that aapt v1 accepts them. */
  static void fixValues(Path res) throws IOException {
    for (Path f : walk(res, "xml")) {
      // Only files sitting directly in a values folder (values, values-v21 and so on) are touched.
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String s = Files.readString(f), o = s;
      // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>.
      s = s.replaceAll("<id\\b([^>]*?)\\s*(/>|>\\s*</id>)", "<item type=\"id\"$1/>");
      Matcher m = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(styleable(m.group())));
      s = m.appendTail(b).toString();
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }

  /** Drops the format of android: attrs and every repeat of an attr within one styleable. */
  static String styleable(String s) {
    // Each match is one attr: either self-closing or running to its own </attr>.
    Matcher m = Pattern.compile("(?s)<attr\\b[^>]*?(/>|>.*?</attr>)").matcher(s);
    Set<String> seen = new HashSet<>();
    StringBuilder b = new StringBuilder();
    while (m.find()) {
      Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(m.group());
      String name = n.find() ? n.group(1) : "", e = m.group();
      // Only the first format attribute inside the opening tag is removed, and only for android:
      // names.
      if (name.startsWith("android:")) e = e.replaceFirst("^(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"", "$1");
      // A repeated name fails seen.add and is replaced by nothing; attrs without a name share "",
      // so only the first of them is kept.
      m.appendReplacement(b, Matcher.quoteReplacement(seen.add(name) ? e : ""));
    }
    return m.appendTail(b).toString();
  }

  static void scanIds(Path res, Set<String> refs) throws IOException {
    for (Path f : walk(res, "xml")) {
      Matcher m = REF_ID.matcher(Files.readString(f));
      while (m.find()) refs.add(m.group(1));
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    for (Path f : walk(from, "")) {
      Path p = to.resolve(from.relativize(f).toString());
      if (Files.exists(p)) continue; // the app's asset, then the first AAR's, wins
      Files.createDirectories(p.getParent());
      Files.copy(f, p);
    }
  }

  static List<Path> walk(Path d, String ext) throws IOException {
    // A missing folder yields no files, so an AAR without res or assets needs no special case.
    if (!Files.isDirectory(d)) return List.of();
    try (Stream<Path> s = Files.walk(d)) {
      // An ext of "" matches every regular file; sorting keeps the copy and scan order the same on
      // every run.
      return s.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(ext)).sorted().collect(Collectors.toList());
    }
  }

  static void clean(Path d) throws IOException {
    if (Files.exists(d)) try (Stream<Path> s = Files.walk(d)) {
      // Reverse order deletes the children before their folders, which must be empty to delete.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    Files.createDirectories(d);
  }
}
