import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step: unpacks each AAR of a folder. The classes of its classes.jar (and of its libs/*.jar)
 * go into the classes folder; its res/, R.txt and manifest go into a folder of their own for aapt.
 * Two served AARs (ahbottomnavigation, swipelayout) were built on the old support library: their
 * references to it are pointed at the AndroidX classes that replaced it (SUPPORT, below).
 * Usage: java UnpackAars.java AAR_DIR CLASSES_DIR RES_DIR
 */
public class UnpackAars {
  public static void main(String[] args) throws IOException {
    Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), res = Paths.get(args[2]);
    Files.createDirectories(classes);
    File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
    Arrays.sort(files);
    for (File aar : files) {
      String name = aar.getName().replaceAll("\\.aar$", "");
      Path own = res.resolve(name);
      try (ZipFile zip = new ZipFile(aar)) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            unjar(zip.getInputStream(e), classes, name);
          } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
            Path out = own.resolve(n);
            Files.createDirectories(out.getParent());
            try (InputStream in = zip.getInputStream(e)) {
              Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
  }

  private static void unjar(InputStream jar, Path classes, String owner) throws IOException {
    try (ZipInputStream in = new ZipInputStream(jar)) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/MANIFEST")) continue;
        // Kotlin module files share names across libraries (rxbinding3 and 4): keep each one.
        if (n.endsWith(".kotlin_module")) n = n.replace(".kotlin_module", "_" + owner + ".kotlin_module");
        Path out = classes.resolve(n);
        Files.createDirectories(out.getParent());
        byte[] bytes = in.readAllBytes();
        if (n.endsWith(".class")) bytes = toAndroidX(bytes);
        Files.write(out, bytes);
      }
    }
  }

  /** The old support library classes that served AARs still name, and their AndroidX classes. */
  static final String[][] SUPPORT = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/design/widget/FloatingActionButton", "com/google/android/material/floatingactionbutton/FloatingActionButton"},
    {"android/support/design/widget/Snackbar", "com/google/android/material/snackbar/Snackbar"},
    {"android/support/design/widget/TabLayout", "com/google/android/material/tabs/TabLayout"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/graphics/drawable/DrawableCompat", "androidx/core/graphics/drawable/DrawableCompat"},
    {"android/support/v4/view/animation/LinearOutSlowInInterpolator", "androidx/interpolator/view/animation/LinearOutSlowInInterpolator"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/GravityCompat", "androidx/core/view/GravityCompat"},
    {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
    {"android/support/v4/view/ViewPropertyAnimator", "androidx/core/view/ViewPropertyAnimator"},
    {"android/support/v4/view/WindowInsetsCompat", "androidx/core/view/WindowInsetsCompat"},
    {"android/support/v4/widget/CursorAdapter", "androidx/cursoradapter/widget/CursorAdapter"},
    {"android/support/v4/widget/SimpleCursorAdapter", "androidx/cursoradapter/widget/SimpleCursorAdapter"},
    {"android/support/v4/widget/ViewDragHelper", "androidx/customview/widget/ViewDragHelper"},
    {"android/support/v7/content/res/AppCompatResources", "androidx/appcompat/content/res/AppCompatResources"},
    {"android/support/v7/widget/PopupMenu", "androidx/appcompat/widget/PopupMenu"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  /** Rewrites the class names of SUPPORT in a class file's constant pool (its UTF-8 entries). */
  static byte[] toAndroidX(byte[] c) throws IOException {
    if (!new String(c, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1:
          String text = in.readUTF();
          for (String[] m : SUPPORT) {
            text = text.replace(m[0], m[1]);
          }
          out.writeUTF(text);
          break;
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        default: out.writeInt(in.readInt());
      }
    }
    in.transferTo(out);
    return bytes.toByteArray();
  }
}
