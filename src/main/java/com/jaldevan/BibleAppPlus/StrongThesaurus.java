/*
 * Shows the definition and/or note for a selected word in a shared panel, caching definition text
 * by reference in a static map so each reference is fetched from DbHandler at most once while it
 * stays cached. The three view fields are static and must be assigned before showDefinition runs;
 * any exception, including one from unassigned views, is caught and logged.
 */
package com.jaldevan.BibleAppPlus;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;

public class StrongThesaurus {

    /**
     * Whatever DbHandler returns is cached, including "" or the invalid-number message, so a
     * failed lookup is not retried.
     */
    public static HashMap<String,String> defs = new HashMap<>();

    public static TextView strongDefinitionTextView = null;
    public static ScrollView strongDefinitionScrollView = null;
    public static RelativeLayout strongDefinitionContainer = null;

    public static void showDefinition(String selectText, String strongDefIn, String note) {
        try {
            String definition = "";
            if (strongDefIn != null) {
                // Whitespace splitting lets one string carry several references. A single token is
                // used as the key unchanged, while each of several tokens is first cleaned by
                // removeLineBreak.
                String[] splited = strongDefIn.split("\\s+");
                if (splited.length == 1) {
                    if (defs.containsKey(strongDefIn)) {
                        definition = defs.get(strongDefIn);
                    } else {
                        definition = DbHandler.getStrongDefinition(strongDefIn);
                        defs.put(strongDefIn, definition);
                    }
                } else {
                    // Several references: join their definitions with a separator
                    Util.logStuff("showDefinition", "strongDefIn(" +splited.length+  "): " + strongDefIn);
                    for(int i = 0; i < splited.length; i++) {
                        Util.logStuff("showDefinition", "splited(" + i + "): " + splited[i]);
                        if (defs.containsKey(Util.removeLineBreak(splited[i]))) {
                            definition += defs.get(Util.removeLineBreak(splited[i]));
                        } else {
                            String partDefinition = DbHandler.getStrongDefinition(Util.removeLineBreak(splited[i]));
                            defs.put(Util.removeLineBreak(splited[i]), partDefinition);
                            definition += partDefinition;
                        }
                        if (i < splited.length - 1) {
                            // Example: "X1 X2" yields the definition of X1, a dashed separator
                            // line, then the definition of X2, with no separator after the last.
                            definition += "\n---------------\n";
                        }
                    }
                }
            }

            // Nothing is shown when both inputs are null; otherwise the format string depends on
            // which of the two is present, and the panel is made visible and scrolled back to the
            // top.
            if (strongDefIn != null || note != null) {
                if (note == null) {
                    strongDefinitionTextView.setText(strongDefinitionTextView.getContext().getApplicationContext().getString(R.string.strong_def_text_def_only, selectText, definition));
                } else if (strongDefIn == null) {
                    strongDefinitionTextView.setText(strongDefinitionTextView.getContext().getApplicationContext().getString(R.string.strong_def_text_note_only, selectText, note));
                } else {
                    strongDefinitionTextView.setText(strongDefinitionTextView.getContext().getApplicationContext().getString(R.string.strong_def_text_def_and_note, selectText, definition, selectText, note));
                }
                strongDefinitionContainer.setVisibility(View.VISIBLE);
                strongDefinitionScrollView.scrollTo(0, 0);
            }
        } catch (Exception e) {
            Util.logStuff("showDefinition", e.getMessage());
        }
    }
}
