/*
 * Walks each directory argument for .class files and rewrites each file whose constant pool holds
 * a support-library name. rewrite parses just the constant pool, applies the MAP rows to every
 * UTF-8 entry, and copies every other entry byte for byte. It then appends the rest of the file
 * unchanged. main writes a file back only when rewrite returns bytes, so files with no match are
 * left untouched.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Jetifier for the few AARs still built against the support library (SmartRefreshLayout 2.x asks
 * for android.enableJetifier; ARouter's navigation code): rewrites their class files' references to
 * android.support classes into the androidx (and material) classes, in place. Idempotent.
 * usage: java Jetify.java DIR...
 */
public class Jetify {
    /**
     * Rows apply in order to the whole string, and each row replaces every occurrence. So
     * "Landroid/support/v4/view/ViewPager;" becomes ".../viewpager/widget/ViewPager;" before the
     * broader "android/support/v4/view/" row runs, which then no longer matches. No target
     * contains "android/support/", so a second run changes nothing.
     */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            try (var files = Files.walk(new File(dir).toPath())) {
                // The stream's iterator is cast to Iterable so the for-each can use it, while
                // try-with-resources still closes the walk.
                for (var path : (Iterable<java.nio.file.Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(path);
                    byte[] out = rewrite(in);
                    if (out != null) Files.write(path, out);
                }
            }
        }
    }

    /** The class file with its constant pool's UTF-8 entries remapped, or null if nothing changed. */
    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        // Copies the u4 magic, u2 minor and u2 major versions, 8 bytes in all, as one long.
        out.writeLong(in.readLong()); // magic, minor, major
        // Pool entries are numbered 1 to count-1, hence the loop starting at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the same u2-length modified UTF-8 that class files
                    // use, so unchanged strings round-trip exactly.
                    String s = in.readUTF();
                    String t = s;
                    for (String[] m : MAP) t = t.replace(m[0], m[1]);
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                    continue;
                // Class, String, MethodType, Module and Package entries are a single u2 index.
                case 7: case 8: case 16: case 19: case 20: size = 2; break;
                case 15: size = 3; break;
                // Long and Double take two pool slots, so i++ skips the unusable slot that
                // follows.
                case 5: case 6: size = 8; i++; break;
                default: size = 4; // 3, 4, 9, 10, 11, 12, 17, 18
            }
            byte[] b = new byte[size];
            in.readFully(b);
            out.write(b);
        }
        if (!changed) return null;
        // Fields, methods and attributes only point into the pool by index, and the entry count
        // and order are kept, so the remainder can be copied raw.
        in.transferTo(out);
        return buffer.toByteArray();
    }
}
