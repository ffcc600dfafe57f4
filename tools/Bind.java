import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;

/**
 * View binding generator: java tools/Bind.java OUT SOURCE_DIRS OVERRIDES.
 * Every PKG.databinding.NameBinding named in the comma-separated SOURCE_DIRS that no source there
 * declares is generated into OUT from src/main/res/layout/name.xml (PascalCase to snake_case),
 * in the shape of the Android Gradle plugin's output. OVERRIDES: "PKG.databinding.NameBinding=layout"
 * entries separated by white space, for layouts named otherwise.
 */
public class Bind {
  static final String ANDROID = "http://schemas.android.com/apk/res/android";

  public static void main(String[] a) throws Exception {
    Path out = Path.of(a[0]).toAbsolutePath().normalize();
    Map<String, String> layoutOf = new HashMap<>();
    for (String o : a[2].trim().split("\\s+")) if (o.contains("=")) layoutOf.put(o.split("=")[0], o.split("=")[1]);
    Set<String> declared = new HashSet<>(), used = new TreeSet<>();
    Pattern pkg = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)");
    Pattern ref = Pattern.compile("\\b([a-z]\\w*(?:\\.\\w+)*?)\\.databinding\\.([A-Z]\\w*Binding)\\b");
    for (String d : a[1].split(",")) {
      Path dir = Path.of(d.trim()).toAbsolutePath().normalize();
      if (d.isBlank() || dir.startsWith(out) || !Files.isDirectory(dir)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(dir)) {
        files = s.filter(p -> p.toString().matches(".*\\.(kt|java)")).collect(Collectors.toList());
      }
      for (Path f : files) {
        String src = Files.readString(f);
        Matcher m = pkg.matcher(src);
        if (m.find()) declared.add(m.group(1) + "." + f.getFileName().toString().replaceFirst("\\.\\w+$", ""));
        for (m = ref.matcher(src); m.find(); )
          if (!m.group(1).startsWith("androidx")) used.add(m.group(1) + ".databinding." + m.group(2));
      }
    }
    used.removeAll(declared);
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    List<String> missing = new ArrayList<>();
    for (String fq : used) {
      int dot = fq.lastIndexOf('.');
      String name = fq.substring(dot + 1), layout = layoutOf.getOrDefault(fq,
          name.replaceFirst("Binding$", "").replaceAll("(?<=.)(?=[A-Z])", "_").toLowerCase());
      Path xml = Path.of("src/main/res/layout", layout + ".xml");
      if (!Files.exists(xml)) {
        missing.add(fq + " is used, but its layout " + xml + " does not exist");
        continue;
      }
      Path f = out.resolve(fq.replace('.', '/') + ".java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, generate(fq.substring(0, dot), name, layout, xml));
    }
    if (!missing.isEmpty()) {
      System.err.println("ERROR: " + String.join("\nERROR: ", missing));
      System.exit(1);
    }
  }

  static String type(Element e) {
    String t = e.getTagName();
    if (t.equals("view")) t = e.getAttribute("class").isEmpty() ? "View" : e.getAttribute("class");
    if (t.contains(".")) return t;
    return switch (t) {
      case "View", "ViewStub", "SurfaceView", "TextureView" -> "android.view." + t;
      case "WebView" -> "android.webkit." + t;
      default -> "android.widget." + t;
    };
  }

  static void views(Element e, Map<String, Element> ids) {
    String id = e.getAttributeNS(ANDROID, "id");
    if (id.matches("@\\+?id/\\w+") && !e.getTagName().matches("include|merge"))
      ids.putIfAbsent(id.substring(id.indexOf('/') + 1), e);
    for (var n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element c) views(c, ids);
  }

  static String field(String id) {
    StringBuilder b = new StringBuilder();
    for (String p : id.split("_")) b.append(b.length() == 0 || p.isEmpty() ? p : Character.toUpperCase(p.charAt(0)) + p.substring(1));
    return b.toString();
  }

  static String generate(String pkg, String name, String layout, Path xml) throws Exception {
    var f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Element root = f.newDocumentBuilder().parse(xml.toFile()).getDocumentElement();
    Map<String, Element> ids = new LinkedHashMap<>();
    views(root, ids);
    Map<String, String> simple = new HashMap<>(); // simple name -> the one type imported under it
    for (String n : List.of("android.view.LayoutInflater", "android.view.View", "android.view.ViewGroup", "R")) simple.put(n.substring(n.lastIndexOf('.') + 1), n);
    List<String> types = new ArrayList<>(List.of(type(root)));
    ids.values().forEach(e -> types.add(type(e)));
    for (String t : types) simple.putIfAbsent(t.substring(t.lastIndexOf('.') + 1), t);
    Set<String> imports = new TreeSet<>(List.of("android.view.LayoutInflater", "android.view.View", "android.view.ViewGroup",
        "androidx.annotation.NonNull", "androidx.annotation.Nullable", "androidx.viewbinding.ViewBinding",
        "androidx.viewbinding.ViewBindings", pkg.replaceFirst("\\.databinding$", "") + ".R"));
    for (String t : types) if (simple.get(t.substring(t.lastIndexOf('.') + 1)).equals(t)) imports.add(t);
    java.util.function.UnaryOperator<String> sn = t -> imports.contains(t) ? t.substring(t.lastIndexOf('.') + 1) : t;
    String rt = sn.apply(type(root));
    StringBuilder fields = new StringBuilder(), params = new StringBuilder(), sets = new StringBuilder(),
        finds = new StringBuilder(), args = new StringBuilder();
    boolean lookups = false;
    for (var en : ids.entrySet()) {
      String id = en.getKey(), n = field(id), t = sn.apply(type(en.getValue()));
      fields.append("  @NonNull\n  public final ").append(t).append(' ').append(n).append(";\n\n");
      params.append(",\n      @NonNull ").append(t).append(' ').append(n);
      sets.append("\n    this.").append(n).append(" = ").append(n).append(';');
      args.append(", ").append(n);
      if (en.getValue() == root) {
        finds.append("      ").append(t).append(' ').append(n).append(" = (").append(t).append(") rootView;\n\n");
      } else {
        lookups = true;
        finds.append("      id = R.id.").append(id).append(";\n      ").append(t).append(' ').append(n)
            .append(" = ViewBindings.findChildViewById(rootView, id);\n      if (").append(n)
            .append(" == null) {\n        break missingId;\n      }\n\n");
      }
    }
    String ret = "return new " + name + "((" + rt + ") rootView" + args + ");\n";
    String bind = lookups
        ? "    int id;\n    missingId: {\n" + finds + "      " + ret + "    }\n"
          + "    String missingId = rootView.getResources().getResourceName(id);\n"
          + "    throw new NullPointerException(\"Missing required view with ID: \".concat(missingId));\n"
        : "    if (rootView == null) {\n      throw new NullPointerException(\"rootView\");\n    }\n\n"
          + finds.toString().replace("      ", "    ") + "    " + ret;
    return "// Generated by tools/Bind.java from " + xml + "; do not edit.\npackage " + pkg + ";\n\n"
        + imports.stream().map(i -> "import " + i + ";\n").collect(Collectors.joining()) + "\n"
        + "public final class " + name + " implements ViewBinding {\n  @NonNull\n  private final " + rt + " rootView;\n\n"
        + fields + "  private " + name + "(@NonNull " + rt + " rootView" + params + ") {\n    this.rootView = rootView;"
        + sets + "\n  }\n\n  @Override\n  @NonNull\n  public " + rt + " getRoot() {\n    return rootView;\n  }\n\n"
        + "  @NonNull\n  public static " + name + " inflate(@NonNull LayoutInflater inflater) {\n"
        + "    return inflate(inflater, null, false);\n  }\n\n"
        + "  @NonNull\n  public static " + name + " inflate(@NonNull LayoutInflater inflater,\n"
        + "      @Nullable ViewGroup parent, boolean attachToParent) {\n"
        + "    View root = inflater.inflate(R.layout." + layout + ", parent, false);\n"
        + "    if (attachToParent) {\n      parent.addView(root);\n    }\n    return bind(root);\n  }\n\n"
        + "  @NonNull\n  public static " + name + " bind(@NonNull View rootView) {\n" + bind + "  }\n}\n";
  }
}
