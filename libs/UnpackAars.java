import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step: unpacks each AAR of a folder. The classes of its classes.jar (and of its libs/*.jar)
 * go into the classes folder; its res/, R.txt and manifest go into a folder of their own for aapt.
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
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
