// Stand-in for the Arc native SDK's plug-in module manager (com.talmerex.MediaPlayer.ModuleManager), which no registry
// serves. Writes the plug-in configuration file the player reads: one line per module code of each list.
package com.talmerex.MediaPlayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class ModuleManager {

    private final List<Integer> first;
    private final List<Integer> secondary;

    public ModuleManager(Object context, List<Integer> first, List<Integer> secondary) {
        this.first = first != null ? first : new ArrayList<Integer>();
        this.secondary = secondary != null ? secondary : new ArrayList<Integer>();
    }

    /** Writes the configuration naming the library folder and the module codes; false when it cannot be written. */
    public boolean GenerateConfigFile(String libraryDir, String configFile) {
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(configFile), "UTF-8");
            writer.write("[Path]\nlib=" + libraryDir + "\n[Demux]\n");
            for (Integer code : first) {
                writer.write(code + "\n");
            }
            writer.write("[Proxy]\n");
            for (Integer code : secondary) {
                writer.write(code + "\n");
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                    // Already written or failed.
                }
            }
        }
    }
}
