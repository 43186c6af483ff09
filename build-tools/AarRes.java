/*
 * Prepares an Android app's library and resource inputs for a JVM build and Robolectric tests.
 * main unpacks every AAR, merges the class jars into one class directory, and copies and rewrites
 * the resource folders of the libraries and the app so that an aapt v1 link against an older
 * framework apk accepts them. It then runs aapt package and writes the test config. The rewrite
 * runs in two passes over the copies: copyRes and collectMacros run first for every tree, then
 * filterTree, so a macro defined in one library can be inlined in another. readFrameworkPublic
 * fills fwPublic once, and every filter consults it.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin (single-file source launch: `java AarRes.java ...`), phase generate-sources.
 *
 * 1. Empties CLASSES_DIR (target/classes), then for every AAR listed in AARS_LIST (written by
 *    maven-dependency-plugin:build-classpath; unzipped into WORK_DIR/unpacked) extracts classes.jar and libs/*.jar
 *    into CLASSES_DIR, which is on the Kotlin, javac and surefire class paths.
 * 2. Copies every AAR's res/ and the app's res/ into WORK_DIR, rewritten so that aapt v1 linking against the
 *    API-29 framework-res accepts them (AARs are built for aapt2 and newer SDKs):
 *      - resource folders qualified -vNN with NN > MAX_API are dropped,
 *      - aapt2 <macro> definitions are dropped and every @macro/x reference is inlined,
 *      - <id name="x"/> becomes <item type="id" name="x"/>; <dimen>30%</dimen> becomes an <item type="dimen"
 *        format="fraction">; "@id/x" in layouts etc. becomes "@+id/x" (aapt v1 has no forward id references),
 *      - <attr format=".." name="android:X"/> in a declare-styleable loses its format (no re-typing framework attrs),
 *      - <item name="android:X">, android:X="..." attributes and values naming framework resources that the
 *        API-29 framework does not make public are dropped,
 *      - <attr name="android:X"/> entries of a declare-styleable whose X the framework lacks (android:lStar) are
 *        renamed to a local attr android_X, so the R.styleable.Foo_android_X field the library code reads exists.
 * 3. Runs aapt package: the app's R.java and the resource apk; then writes each library package's R as
 *    subclasses of the app's R classes (see shrinkLibraryRs).
 * 4. Writes com/android/tools/test_config.properties for Robolectric's binary resources mode.
 *
 * Usage: java AarRes.java AAPT FRAMEWORK_APK MAX_API APP_MANIFEST APP_RES AARS_LIST CLASSES_DIR WORK_DIR
 *                         GEN_DIR RES_APK TEST_CONFIG_DIR [EXTRA_R_PACKAGES, colon-separated]
 */
public class AarRes {
  /**
   * Matches an API-level qualifier only as a whole dash-separated segment, so both values-v31 and
   * values-night-v31 give 31.
   */
  static final Pattern QUAL_V = Pattern.compile("-v(\\d+)(?=$|-)");
  /**
   * The body is non-greedy and the pattern uses DOTALL, so each macro ends at its own closing tag
   * even when it spans lines; group 1 is the name and group 2 the replacement text.
   */
  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Applied with lookingAt to one item already cut out by ITEM_ANY; group 1 is the framework attr
   * that the style item sets.
   */
  static final Pattern ITEM_ANDROID = Pattern.compile(
      "<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>(.*?)</item>)", Pattern.DOTALL);
  /**
   * Matches any style item, whether self-closing or with a body; group 2 is the body, and it is
   * null for the self-closing form, for which badFwRef answers false.
   */
  static final Pattern ITEM_ANY = Pattern.compile("<item\\s+name=\"[^\"]*\"[^>]*?(/>|>(.*?)</item>)", Pattern.DOTALL);
  /**
   * Allows an optional format either before or after the name, so both attribute orders are caught
   * and rewritten.
   */
  static final Pattern STYLEABLE_ATTR =
      Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:([A-Za-z0-9_]+)\"(?:\\s+format=\"[^\"]*\")?\\s*/>");
  /**
   * Matches a dimen whose whole value is a percentage, with or without p, e.g. <dimen
   * name="w">30%</dimen>; group 2 keeps the number together with its percent sign.
   */
  static final Pattern DIMEN_PCT = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  /**
   * Takes the leading whitespace along with the attribute, so deleting a match leaves no stray
   * blank between the remaining attributes.
   */
  static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
  static final Pattern FW_REF = Pattern.compile("[?@]\\*?android:(?:(attr|color|dimen|drawable|string|style|integer|bool|id|layout|anim|animator|interpolator|array|fraction|mipmap|plurals|raw|xml|transition|font)/)?([A-Za-z0-9_.]+)");

  /**
   * Maps a resource type such as "attr" to the names the framework apk marks public; filled before
   * any filtering and read only through fwHas.
   */
  static Map<String, Set<String>> fwPublic = new HashMap<>();
  static Set<String> unknownAttrs = new TreeSet<>();
  /**
   * Running count of removed or renamed entries; it is only reported in the log.
   */
  static int dropped = 0;

  public static void main(String[] a) throws Exception {
    String aapt = a[0];
    Path fwApk = Paths.get(a[1]);
    int maxApi = Integer.parseInt(a[2]);
    Path appManifest = Paths.get(a[3]), appRes = Paths.get(a[4]), aars = Paths.get(a[5]),
        classes = Paths.get(a[6]), work = Paths.get(a[7]), gen = Paths.get(a[8]), resApk = Paths.get(a[9]),
        testCfgDir = Paths.get(a[10]);
    long t0 = System.currentTimeMillis();
    // Must run before any filterTree call, because every keep-or-drop decision reads fwPublic.
    readFrameworkPublic(aapt, fwApk);

    // AARS_LIST: the file maven-dependency-plugin:build-classpath wrote (AAR paths joined by the path separator)
    List<Path> aarFiles = Arrays.stream(Files.readString(aars).trim().split(File.pathSeparator))
        .filter(x -> x.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
    // This delete is required: copyRes copies without REPLACE_EXISTING, so files left from an
    // earlier run would make Files.copy throw.
    deleteTree(work);
    // start every build from an empty target/classes: stale classes of an earlier build confuse kapt/Hilt
    // (its aggregating processor then skips the component); the AAR classes are re-extracted below anyway
    deleteTree(classes);
    List<Path> libs = new ArrayList<>();
    for (Path aar : aarFiles) {
      // Each AAR unpacks into a directory named after its file without .aar, e.g. core-ktx.aar
      // goes to unpacked/core-ktx; its res copy later reuses that name.
      Path dir = work.resolve("unpacked").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      unzipAll(aar, dir);
      libs.add(dir);
    }
    Files.createDirectories(classes);
    List<String> resDirs = new ArrayList<>();
    LinkedHashSet<String> pkgs = new LinkedHashSet<>();
    Map<String, String> macros = new HashMap<>();
    List<Path> copied = new ArrayList<>();
    for (Path lib : libs) {
      Path cj = lib.resolve("classes.jar");
      // unzip replaces existing files, so when two jars carry the same class file, the one
      // extracted later wins.
      if (Files.exists(cj)) unzip(cj, classes);
      Path libsDir = lib.resolve("libs");
      if (Files.isDirectory(libsDir)) try (Stream<Path> s = Files.list(libsDir)) {
        for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes);
      }
      Path res = lib.resolve("res");
      // A library with no res folder, or with one holding only empty directories, contributes no
      // -S dir and no package, so no library R is written for it.
      if (!Files.isDirectory(res) || isEmptyTree(res)) continue;
      // Null when the manifest is missing or has no package attribute; such a library's resources
      // are still linked, but it gets no R class of its own.
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      Path out = work.resolve("res").resolve(lib.getFileName().toString());
      copyRes(res, out, maxApi);
      collectMacros(out, macros);
      copied.add(out);
      // copyRes writes under out/res, so that inner res directory is the one aapt receives.
      resDirs.add(out.resolve("res").toString());
      if (pkg != null) pkgs.add(pkg);
    }
    // the app's own res/ goes through the same filter (e.g. its values-v31/ would not link against API 29)
    Path appOut = work.resolve("app");
    // The app's copy is filtered like the libraries, but its -S is added separately below so that
    // it comes before every library dir.
    if (Files.isDirectory(appRes)) { copyRes(appRes, appOut, maxApi); collectMacros(appOut, macros); copied.add(appOut); }
    // Runs only after every tree's macros have been collected, because a file may use a macro
    // defined in another library or in the app.
    for (Path out : copied) filterTree(out, macros);
    // local stand-ins for framework attrs the API-29 framework lacks but styleables name
    Path compat = work.resolve("_compat/values");
    Files.createDirectories(compat);
    // Built after filterTree so that unknownAttrs is complete; each name X becomes a local attr
    // android_X with a broad format, matching the android_X entries that filterTree wrote, e.g.
    // lStar gives android_lStar.
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String x : unknownAttrs)
      sb.append("  <attr name=\"android_").append(x).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
    sb.append("</resources>\n");
    Files.writeString(compat.resolve("aarres_compat_attrs.xml"), sb.toString());
    resDirs.add(work.resolve("_compat").toString());

    String appPkg = manifestPackage(appManifest);
    // The app's package gets aapt's full R; if it stayed in pkgs, shrinkLibraryRs would overwrite
    // that file with classes extending themselves.
    pkgs.remove(appPkg);
    if (a.length > 11) pkgs.addAll(Arrays.asList(a[11].split(":"))); // the app's other packages that import R
    // Cleared so that R files of packages no longer in the build do not linger and get compiled.
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(resApk.getParent());
    // -m makes aapt create the package directories under -J; --auto-add-overlay lets later -S dirs
    // add resources the earlier ones lack instead of failing.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", appManifest.toString(), "-I", fwApk.toString(), "-J", gen.toString(), "-F", resApk.toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appOut.resolve("res").toString()); } // first -S wins
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    // no --extra-packages: aapt would write the full R.java again per library package (13 s instead of 2 s);
    // shrinkLibraryRs writes the library R classes instead
    System.out.println("[aar-res] " + libs.size() + " AARs, " + resDirs.size() + " res dirs, " + pkgs.size()
        + " library packages, " + dropped + " framework-incompatible entries dropped, stand-in attrs " + unknownAttrs);
    System.out.println("[aar-res] " + String.join(" ", cmd));
    // inheritIO streams aapt's messages to the build console; a nonzero exit aborts before any R
    // file is rewritten.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new RuntimeException("aapt failed: " + rc);

    // Needs the R.java that aapt just wrote, so it can only run after a successful package step.
    shrinkLibraryRs(gen, appPkg, pkgs);

    Path cfg = testCfgDir.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    // Paths are stored absolute so that they do not depend on the reader's working directory.
    props.setProperty("android_merged_manifest", appManifest.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", resApk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by build-tools/AarRes.java"); }
    System.out.println("[aar-res] done in " + (System.currentTimeMillis() - t0) + " ms; wrote " + cfg);
  }

  /**
   * Library R classes. aapt v1's --extra-packages would write the full R.java (every merged resource) again for
   * each library package: ~40 copies of ~46k lines, slow to write and to compile. Library bytecode reads its R
   * fields with getstatic (library R fields are not constants), and the JVM resolves a static field through
   * superclasses, so each library R.x only needs to extend the app's R.x. The app R's nested classes lose
   * `final` for that; their fields stay constants.
   */
  static void shrinkLibraryRs(Path gen, String appPkg, Collection<String> pkgs) throws IOException {
    // The app R that aapt wrote, e.g. package com.example.app gives gen/com/example/app/R.java.
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    String r = Files.readString(appR);
    // The pattern requires static, so it finds the nested per-type classes, and kinds lists their
    // names (attr, id, string and so on) in file order.
    Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(r);
    List<String> kinds = new ArrayList<>();
    while (m.find()) kinds.add(m.group(1));
    // Removes final from every nested class so that the library classes can extend them; the
    // fields inside keep their modifiers and stay constants.
    Files.writeString(appR, r.replaceAll("public static final class (\\w+) \\{", "public static class $1 {"));
    // Each package's R gets one empty subclass per kind, e.g. for string: public static final
    // class string extends <app package>.R.string {}.
    for (String pkg : pkgs) {
      StringBuilder b = new StringBuilder("/* generated by build-tools/AarRes.java: fields inherited from ")
          .append(appPkg).append(".R */\npackage ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      for (String k : kinds)
        b.append("  public static final class ").append(k).append(" extends ").append(appPkg).append(".R.").append(k).append(" {}\n");
      b.append("}\n");
      Path libR = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(libR.getParent());
      Files.writeString(libR, b.toString());
    }
  }

  static void readFrameworkPublic(String aapt, Path fwApk) throws Exception {
    // Stderr is merged into stdout so that output on stderr cannot fill its pipe and stall aapt
    // while only stdout is read.
    Process p = new ProcessBuilder(aapt, "dump", "resources", fwApk.toString()).redirectErrorStream(true).start();
    // Group 1 is the resource type, group 2 the name, and group 3 the spec flags in hex.
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+)/([A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      String line;
      while ((line = r.readLine()) != null) {
        Matcher m = spec.matcher(line);
        // Only specs whose flags carry the 0x40000000 bit go into fwPublic; the filters treat
        // every other name as absent.
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0)
          fwPublic.computeIfAbsent(m.group(1), k -> new HashSet<>()).add(m.group(2));
      }
    }
    // Also fails on an empty table, since filtering with no public names would strip every
    // framework reference.
    if (p.waitFor() != 0 || fwPublic.isEmpty()) throw new RuntimeException("aapt dump resources of " + fwApk + " failed");
  }

  static boolean fwHas(String type, String name) {
    // A null type comes from a typeless ?android:x reference, which names an attr; a type that is
    // not in the table gives false.
    Set<String> s = fwPublic.get(type == null ? "attr" : type);
    return s != null && s.contains(name);
  }

  /** true when a value mentions a framework resource that the framework apk does not make public. */
  static boolean badFwRef(String text) {
    // Quick pre-check: text without android: cannot name a framework resource, and null comes from
    // self-closing items.
    if (text == null || text.indexOf("android:") < 0) return false;
    Matcher m = FW_REF.matcher(text);
    while (m.find()) {
      String type = m.group(1);
      String name = m.group(2);
      // Only typeless references starting with ? are looked up, as attrs; a typeless one starting
      // with @ passes unchecked.
      if (type == null && text.charAt(m.start()) == '@') continue; // e.g. @android:id? keep
      // Accepts either spelling of a dotted name, e.g. @android:style/Foo.Bar is found under
      // Foo.Bar or Foo_Bar; the first unknown reference makes the result true.
      if (!fwHas(type, name.replace('.', '_')) && !fwHas(type, name)) return true;
    }
    return false;
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    // Uses a plain regex on the raw text, so the first package="..." anywhere in the file wins.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void copyRes(Path res, Path out, int maxApi) throws IOException {
    try (Stream<Path> s = Files.list(res)) {
      // Copies only the directories one level below res and only their direct files; loose files
      // in res itself are ignored.
      for (Path dir : s.filter(Files::isDirectory).collect(Collectors.toList())) {
        Matcher m = QUAL_V.matcher(dir.getFileName().toString());
        // E.g. with maxApi 29, values-v31 is skipped, while values-v21 and a plain values folder
        // are copied.
        if (m.find() && Integer.parseInt(m.group(1)) > maxApi) continue;
        Path target = out.resolve("res").resolve(dir.getFileName().toString());
        Files.createDirectories(target);
        try (Stream<Path> f = Files.list(dir)) {
          // Has no REPLACE_EXISTING, so out must be empty; main ensures this by deleting WORK_DIR
          // first.
          for (Path file : f.collect(Collectors.toList())) Files.copy(file, target.resolve(file.getFileName().toString()));
        }
      }
    }
  }

  static void collectMacros(Path out, Map<String, String> macros) throws IOException {
    for (Path f : xmlFiles(out)) {
      // Definitions are searched for only in values folders.
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String s = Files.readString(f);
      if (s.indexOf("<macro") < 0) continue;
      Matcher m = MACRO_DEF.matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      // Definitions are stripped from the copy because aapt v1 does not know the macro tag;
      // filterTree inlines the references later.
      Files.writeString(f, MACRO_DEF.matcher(s).replaceAll(""));
    }
  }

  static String expandMacros(String s, Map<String, String> macros) {
    // Allows up to ten passes so that a macro whose value refers to another macro is expanded too,
    // e.g. a giving @macro/b giving text takes two passes.
    for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        // An undefined name stops the build instead of passing @macro/x on to aapt.
        if (v == null) throw new RuntimeException("undefined macro " + m.group(1));
        // quoteReplacement keeps any $ or backslash in the value literal.
        m.appendReplacement(b, Matcher.quoteReplacement(v));
      }
      m.appendTail(b);
      s = b.toString();
    }
    return s;
  }

  static void filterTree(Path out, Map<String, String> macros) throws IOException {
    for (Path f : xmlFiles(out)) {
      String s = Files.readString(f);
      String o = s;
      if (s.contains("@macro/")) s = expandMacros(s, macros);
      // The folder name decides the treatment: values, values-night, values-v21 and the like get
      // the value rewrites, and all other folders get the attribute rewrites.
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      if (values) {
        // styles: drop items that set unknown framework attrs or point at unknown framework resources
        Matcher m = ITEM_ANY.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
          String item = m.group();
          Matcher n = ITEM_ANDROID.matcher(item);
          // Drops the item when it sets a framework attr the framework does not make public, or
          // when its body refers to a non-public framework resource.
          boolean drop = (n.lookingAt() && !fwHas("attr", n.group(1))) || badFwRef(m.group(2));
          if (drop) dropped++;
          m.appendReplacement(b, Matcher.quoteReplacement(drop ? "" : item));
        }
        m.appendTail(b);
        s = b.toString();
        // aapt v1 rejects <dimen>30%</dimen>; the <item type="dimen" format="fraction"> spelling is the same resource
        s = DIMEN_PCT.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // aapt2-only <id name="x"/> shorthand -> <item type="id" name="x"/>
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // declare-styleable entries naming unknown framework attrs -> local stand-ins
        m = STYLEABLE_ATTR.matcher(s);
        b = new StringBuilder();
        while (m.find()) {
          String x = m.group(1);
          if (fwHas("attr", x)) m.appendReplacement(b, "<attr name=\"android:" + x + "\"/>"); // no format: aapt v1 rejects re-typing a framework attr
          else { unknownAttrs.add(x); dropped++; m.appendReplacement(b, "<attr name=\"android_" + x + "\"/>"); }
        }
        m.appendTail(b);
        s = b.toString();
        // plain value resources (<color name=..>?android:attr/x</color> etc.) pointing at unknown framework resources
        Matcher v = Pattern.compile("<(color|dimen|string|integer|bool|drawable|fraction)\\s+name=\"[^\"]+\"[^>]*>([^<]*)</\\1>").matcher(s);
        b = new StringBuilder();
        while (v.find()) {
          boolean bad = badFwRef(v.group(2));
          // Unlike the other drops, this one is logged with its file, because a whole resource
          // disappears.
          if (bad) { dropped++; System.out.println("[aar-res] WARNING dropping " + v.group() + " in " + f); }
          v.appendReplacement(b, Matcher.quoteReplacement(bad ? "" : v.group()));
        }
        v.appendTail(b);
        s = b.toString();
      } else {
        // aapt v1 does not resolve @id/x forward references (x declared by a later @+id/x): declare at every use
        s = s.replace("\"@id/", "\"@+id/");
        // layouts, drawables, colors, animators...: drop attributes unknown to the framework
        Matcher m = XML_ANDROID_ATTR.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
          String attr = m.group();
          // The substring from = gives ="value", so only the value is scanned for references, e.g.
          // android:foo="@android:color/bar" is dropped if either foo or bar is not public.
          boolean drop = !fwHas("attr", m.group(1)) || badFwRef(attr.substring(attr.indexOf('=')));
          if (drop) dropped++;
          m.appendReplacement(b, Matcher.quoteReplacement(drop ? "" : attr));
        }
        m.appendTail(b);
        s = b.toString();
      }
      // Files without a change are not rewritten on disk.
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }

  static List<Path> xmlFiles(Path root) throws IOException {
    try (Stream<Path> s = Files.walk(root)) {
      // Walks recursively, so it finds XML files at any depth below root.
      return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).collect(Collectors.toList());
    }
  }

  static boolean isEmptyTree(Path p) throws IOException {
    // Also true for a tree of empty directories, which main treats like a missing res folder.
    try (Stream<Path> s = Files.walk(p)) { return s.noneMatch(Files::isRegularFile); }
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = z.getNextEntry()) != null) {
        // && binds tighter than ||, so this skips directories and META-INF content except service
        // registrations and .kotlin_module files, which the Kotlin compiler reads to find a
        // library's top-level declarations.
        if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/")
            && !e.getName().endsWith(".kotlin_module")) continue;
        Path t = dest.resolve(e.getName()).normalize();
        // An entry whose normalised path leaves dest, such as one starting with ../, is skipped.
        if (!t.startsWith(dest)) continue;
        Files.createDirectories(t.getParent());
        // Files.copy reads only the current entry from the zip stream; REPLACE_EXISTING lets jars
        // overwrite each other's files.
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Works like unzip but keeps META-INF as well, because it unpacks whole AARs into their own
   * directories.
   */
  static void unzipAll(Path zip, Path dest) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = z.getNextEntry()) != null) {
        if (e.isDirectory()) continue;
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order puts children before their parents, so each directory is already empty
      // when it is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
