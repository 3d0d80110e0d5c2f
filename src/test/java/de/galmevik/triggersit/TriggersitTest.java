package de.galmevik.triggersit;

import static org.junit.Assert.assertEquals;

import host.ExampleHost;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.BeforeClass;
import org.junit.Test;

public class TriggersitTest {
    private static ExampleHost host;

    @BeforeClass
    public static void startMod() throws Exception {
        host = new ExampleHost();
    }

    // Each job once, as the example runs it.
    @Test
    public void exampleGivesWhatEachJobMust() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        host.runExample(new PrintStream(out, true));
        assertEquals("""
                /trigger sit on stone: seat turned 0.0 at 0.5 62.03 0.5, overlays [, §aYou are now sitting!]
                and again: standing at 0.5 64.0 0.5, overlays [, §aYou are now sitting!]
                right-click on the bottom slab: SUCCESS, seat turned 270.0 at 2.5 62.53 0.5, overlays [, ]
                got off, then a tick: seat removed true
                sit key: seat turned 0.0 at 0.5 62.03 0.5, overlays [, §aYou are now sitting!, ]
                /trigger sit in the air: standing at 9.0 70.0 9.0, overlays [§cThere is no block below you!]
                triggersit:check_mod: 1 byte, SitPayload[hasMod=true]
                data generation: 1 pack
                """, out.toString());
    }
}
