/*
 * Runs the example host once into an in-memory buffer and compares the whole transcript with a
 * fixed text, so any change to a step in runExample, its wording or the mod's messages needs this
 * text changed too.
 */
package de.galmevik.triggersit;

import static org.junit.Assert.assertEquals;

import host.ExampleHost;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class TriggersitTest {
    @Test
    public void exampleGivesWhatEachJobMust() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ExampleHost().runExample(new PrintStream(out, true));
        // Each line matches one println in runExample, the print at the bottom-slab step sharing
        // its line with the println after it; the text block ends in a newline, as the last
        // println does.
        assertEquals("""
                /trigger sit on stone: seat turned 0.0 at 0.5 62.03 0.5, overlays [, §aYou are now sitting!]
                and again: standing at 0.5 64.0 0.5, overlays [, §aYou are now sitting!]
                right-click the bottom slab: SUCCESS, seat turned 270.0 at 2.5 62.53 0.5, overlays [, ]
                got off, a tick: seat removed true
                right-click the top slab: SUCCESS, standing at 2.5 65.0 1.5, overlays [, ]
                on the stairs: seat turned 270.0 at 4.5 62.53 0.5, overlays [, , ]
                and again: SUCCESS, standing at 4.5 65.0 0.5, overlays [, , ]
                sit key: seat turned 0.0 at 0.5 62.03 0.5, overlays [, §aYou are now sitting!, ]
                /trigger sit in the air: standing at 9.0 70.0 9.0, overlays [§cThere is no block below you!]
                triggersit:check_mod: 1 byte, SitPayload[hasMod=true]
                data generation: 1 pack
                """, out.toString());
    }
}
