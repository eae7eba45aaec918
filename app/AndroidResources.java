import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build step: links the app's resources with the AARs' resources through Debian's aapt (aapt 1,
 * against the API 29 framework-res.apk), then writes an R class for each AAR package with the ids
 * of the linked table. AAR resources pass through a copy that aapt 1 can read: folders for API 30
 * and later are left out, and the few newer constructs it rejects are rewritten.
 * Usage: java AndroidResources.java MANIFEST APP_RES AAR_RES FRAMEWORK_APK TARGET
 */
public class AndroidResources {
  /** media3-ui and exoplayer-ui declare the same attrs with other formats: the code uses exoplayer's. */
  static final Set<String> SKIP = Set.of("androidx.media3.media3-ui-1.4.1");

  static final Pattern NEWER = Pattern.compile(".*-v(3\\d|[4-9]\\d)$");

  public static void main(String[] args) throws Exception {
    Path manifest = Paths.get(args[0]), appRes = Paths.get(args[1]), aarRes = Paths.get(args[2]);
    String framework = args[3];
    Path target = Paths.get(args[4]);
    Path clean = target.resolve("aar-res");
    Path rSrc = target.resolve("generated-sources/r");
    List<Path> libs = new ArrayList<>();
    try (Stream<Path> s = Files.list(aarRes)) {
      s.sorted().filter(p -> Files.isDirectory(p.resolve("res"))).forEach(libs::add);
    }
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", framework,
        "-J", rSrc.toString(), "-F", target.resolve("resources.ap_").toString(),
        "--output-text-symbols", target.toString(), "-S", appRes.toString()));
    for (Path lib : libs) {
      if (SKIP.contains(lib.getFileName().toString())) continue;
      Path out = clean.resolve(lib.getFileName());
      if (!Files.exists(out)) sanitize(lib.resolve("res"), out);
      cmd.add("-S");
      cmd.add(out.toString());
    }
    Files.createDirectories(rSrc);
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    Map<String, String> ids = readSymbols(target.resolve("R.txt"));
    for (Path lib : libs) {
      Path rTxt = lib.resolve("R.txt");
      String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
      if (!Files.exists(rTxt) || pkg == null || pkg.equals("com.elnetec")) continue;
      writeR(pkg, rTxt, ids, rSrc);
    }
  }

  static void sanitize(Path res, Path out) throws IOException {
    List<Path> xmls = new ArrayList<>();
    try (Stream<Path> files = Files.walk(res)) {
      for (Path f : (Iterable<Path>) files::iterator) {
        if (Files.isDirectory(f)) continue;
        if (NEWER.matcher(f.getParent().getFileName().toString()).matches()) continue;
        Path dest = out.resolve(res.relativize(f).toString());
        Files.createDirectories(dest.getParent());
        if (f.toString().endsWith(".xml")) xmls.add(f);
        else Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    // Material's <macro> values, inlined wherever they are named.
    // Percent dimens become fractions, and so do the references to them.
    Map<String, String> macros = new HashMap<>();
    Set<String> percents = new HashSet<>();
    Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    Pattern percent = Pattern.compile("<dimen name=\"([^\"]+)\">([0-9.]+)%</dimen>");
    for (Path f : xmls) {
      String x = Files.readString(f);
      for (Matcher m = macro.matcher(x); m.find(); ) macros.put(m.group(1), m.group(2).trim());
      for (Matcher m = percent.matcher(x); m.find(); ) percents.add(m.group(1));
    }
    Set<String> declared = new HashSet<>(), used = new TreeSet<>();
    Pattern anyId = Pattern.compile("\"@id/(\\w+)\"");
    Pattern idItem = Pattern.compile("type=\"id\" name=\"(\\w+)\"|name=\"(\\w+)\" type=\"id\"");
    for (Path f : xmls) {
      String x = macro.matcher(Files.readString(f)).replaceAll("");
      x = Pattern.compile("@macro/(\\w+)").matcher(x)
          .replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      x = x.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
      x = x.replaceAll("android:lStar=\"[^\"]*\"", "");
      x = x.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
      x = x.replaceAll("(<attr name=\"android:[A-Za-z]+\") format=\"[^\"]*\"", "$1");
      x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      x = percent.matcher(x).replaceAll("<item name=\"$1\" type=\"fraction\">$2%</item>");
      x = Pattern.compile("@dimen/(\\w+)").matcher(x)
          .replaceAll(r -> percents.contains(r.group(1)) ? "@fraction/" + r.group(1) : r.group());
      for (Matcher d = idItem.matcher(x); d.find(); ) declared.add(d.group(1) != null ? d.group(1) : d.group(2));
      for (Matcher u = anyId.matcher(x); u.find(); ) used.add(u.group(1));
      Files.writeString(out.resolve(res.relativize(f).toString()), x);
    }
    // Ids that layouts name before they declare them (aapt 1 reads a layout once, top to bottom).
    used.removeAll(declared);
    if (!used.isEmpty()) {
      StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String id : used) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
      Files.createDirectories(out.resolve("values"));
      Files.writeString(out.resolve("values/forward_ids.xml"), ids.append("</resources>\n"));
    }
  }

  static String packageOf(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  /** "type name" to the value of R.txt ("int attr foo 0x7f..." or "int[] styleable Bar { ... }"). */
  static Map<String, String> readSymbols(Path rTxt) throws IOException {
    Map<String, String> ids = new HashMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      String[] parts = line.split(" ", 4);
      if (parts.length == 4) ids.put(parts[1] + " " + parts[2], parts[3]);
    }
    return ids;
  }

  static void writeR(String pkg, Path rTxt, Map<String, String> ids, Path rSrc) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      String[] parts = line.split(" ", 4);
      if (parts.length < 4) continue;
      String kind = parts[0], type = parts[1], name = parts[2];
      String value = ids.get(type + " " + name);
      if (value == null) value = kind.equals("int[]") ? "{ }" : fallback(type, name, ids);
      types.computeIfAbsent(type, t -> new StringBuilder())
          .append("    public static ").append(kind).append(' ').append(name).append(" = ")
          .append(value).append(";\n");
    }
    StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
      java.append("  public static final class ").append(t.getKey()).append(" {\n")
          .append(t.getValue()).append("  }\n");
    }
    java.append("}\n");
    Path out = rSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, java);
  }

  /** A symbol left out of the linked table: a styleable index of an android attr takes its twin's. */
  static String fallback(String type, String name, Map<String, String> ids) {
    if (type.equals("styleable")) {
      String twin = ids.get("styleable " + name.replace("_android_", "_"));
      if (twin != null) return twin;
    }
    return "0";
  }
}
