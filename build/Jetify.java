// Rewrites libraries built on the old support library (android.support.*) to AndroidX, in place, with
// Jetifier: java -cp <jetifier jars> build/Jetify.java <file.aar|file.jar>...
// Run by build/android.sh on the AARs it names before build/android_libs.py unpacks them.
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // reversed: no; rewriting the support library itself: no; fall back on unknown types: yes;
        // ambiguous packages: no; strip signatures: yes.
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        for (String arg : args) {
            File in = new File(arg);
            // The copy goes beside the input under a "jetified-" prefix, so the move below stays
            // in one directory. A bare file name has no parent, and the copy then lands in the
            // working directory, as the input does.
            File out = new File(in.getParentFile(), "jetified-" + in.getName());
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            // REPLACE_EXISTING is needed because the input still exists. Afterwards the path given
            // holds the AndroidX version.
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + in.getName());
        }
    }
}
