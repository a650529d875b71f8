/*
 * Builds a Jetifier processor from the library's default config, gathers the command-line
 * arguments into input-to-output archive mappings, and transforms all of them in a single call.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Rewrites android.support references to androidx: java Jet.java in1.aar out1.aar [in2.aar out2.aar ...] */
public class Jet {
    public static void main(String[] a) {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        Set<FileMapping> m = new HashSet<>();
        // Arguments are read in pairs, so an odd trailing argument is skipped: with three
        // arguments, only a[0] maps to a[1].
        for (int i = 0; i + 1 < a.length; i += 2) m.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
        p.transform2(m, false, false);
    }
}
