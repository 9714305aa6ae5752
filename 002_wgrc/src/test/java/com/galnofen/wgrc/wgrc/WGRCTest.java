/*
 * Checks the plug-in through the console of ConsoleTest. start launches a fresh Server, optionally
 * writing config.yml lines first, and run feeds "<who> <command line>" lines and returns only
 * their output. assertSaid passes when each expected piece appears anywhere in that output. Most
 * messages to players carry the \WGRC\ text ahead of them, so most expectations include it.
 * Players gain nodes through "console /perm", and claimant also deposits 1000 for them.
 */
package com.galnofen.wgrc.wgrc;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.ConsoleTest;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;

/** Each test starts the stand-in server, which loads WGRC from its plugin.yml, and types lines into its console. */
class WGRCTest extends ConsoleTest {

    @Test
    void startEnablesWithTheDefaultConfig() throws Exception {
        assertSaid(start(), "[console] [WGRC] Loaded World Guard Region Claim v1.0", "[WGRC] Made with salt by: sample_author", "[WGRC] Checking for updates..");
        // No lines were passed to start, so this config.yml was saved by the plug-in from its jar
        // defaults.
        String config = Files.readString(new File(folder, "plugins/WGRC/config.yml").toPath());
        assertSaid(config, "update-check: true", "flat-rate: false", "cost: 0.5", "max-volume: 10000", "max-regions: 3");
        // A 2 × 2 × 2 = 8-block selection costs 4 at 0.5 a block, within claimant's 1000.
        assertSaid(run(claimant("alice"), select("alice", "0 0 0", "1 1 1"), "alice /claimregion home"), "[alice] \\WGRC\\Region 'home' created successfully!");
    }

    @Test
    void updateCheckTellsEachOutcome() throws Exception {
        // latest is static, so the finally restores "1.0" for every later test even if an
        // assertion fails.
        try {
            latest = "2.0";
            assertSaid(start(), "[WGRC] Update 2.0 available for WGRC!");
            // Empty, it makes the update server answer with status 500.
            latest = "";
            assertSaid(start(), "[WGRC] Error: Contact to Spigot failed.");
        } finally {
            latest = "1.0";
        }
        assertSaid(start(), "[WGRC] WGRC is up to date.");
        // config.yml then holds only update-check; the other keys come from the jar's defaults.
        String disabled = start("update-check: false");
        assertSaid(disabled, "[WGRC] UpdateChecker is set to false.");
        assertFalse(disabled.contains("Checking for updates"));
    }

    @Test
    void infoPageForAnySender() throws Exception {
        start();
        assertSaid(run("bob /wgrc"), "[bob] \\World Guard Region Claim\\Plugin Info", "[bob] > Version 1.0", "[bob] > /claimregion <name>");
    }

    @Test
    void reloadNeedsItsPermissionAndTakesEffect() throws Exception {
        start();
        run("console /perm alice wgrc.claim", "console /perm alice wgrc.claimprice", select("alice", "0 0 0", "9 9 9"));
        // alice holds only the claim nodes, while the console holds every node.
        assertSaid(run("alice /wgrc reload"), "[alice] \\WGRC\\You do not have permission to use this command.");
        Files.write(new File(folder, "plugins/WGRC/config.yml").toPath(), List.of("flat-rate: true", "cost: 25"));
        // The rewritten file is not read until reload: 1000 blocks at 0.5 still give $500.00.
        assertSaid(run("alice /claimprice"), "would be $500.00 @ 0.50/block");
        assertSaid(run("console /wgrc reload"), "[console] \\WGRC\\World Guard Region Claim reloaded successfully!");
        String flat = run("alice /claimprice", "alice /regionclaim home", "console /deposit alice 30", "alice /regionclaim home");
        // After reload the flat 25 applies to any size; alice first has no money, then 30, leaving
        // 5 after the charge.
        assertSaid(flat, "[alice] \\WGRC\\The price of this region would be $25.00\n", "You need $25.00 to claim a region!", "$25.00 has been taken", "Region 'home' created");
        assertSaid(run("console /deposit alice 0"), "alice now has $5.00");
    }

    @Test
    void claimChargesThePriceShownPerBlock() throws Exception {
        start();
        String claim = run(claimant("alice"), select("alice", "0 0 0", "9 9 9"), "alice /claimprice", "alice /regionclaim home", "console /deposit alice 0");
        // 10 blocks per axis give 1000 blocks × 0.50 = $500.00, and 500 of claimant's 1000
        // remains.
        assertSaid(claim, "[alice] \\WGRC\\The price of this region would be $500.00 @ 0.50/block", "[alice] \\WGRC\\$500.00 has been taken from your account.", "alice now has $500.00");
        // The name check ignores case: "Home" collides with "home".
        assertSaid(run("alice /regionclaim Home"), "[alice] \\WGRC\\Sorry, but a region with that name already exists.");
    }

    @Test
    void claimRefusals() throws Exception {
        start();
        assertSaid(run("console /regionclaim home", "console /claimprice"), "[console] [WGRC] This command is not supported for Console User.");
        assertSaid(run(select("alice", "0 0 0", "9 9 9"), "alice /regionclaim home", "alice /claimprice"),
                "You don't have permission to claim land.", "You don't have permission to check the price of land.");
        run("console /perm alice wgrc.claim", "console /perm alice wgrc.claimprice", "console /perm bob wgrc.claim", "console /perm bob wgrc.claimprice");
        assertSaid(run("alice /regionclaim"), "[alice] \\WGRC\\Please specify a name for the region.");
        assertSaid(run("alice /regionclaim home"), "You need $500.00 to claim a region of this size!");
        assertSaid(run("bob //pos1 0 0 0", "bob /regionclaim home", "bob /claimprice"), "You must select an area to claim!", "You must select an area to get the price!");
        // 10 × 10 × 101 = 10,100 blocks exceeds max-volume; the deposit rules out lack of money.
        assertSaid(run(select("alice", "0 0 0", "9 9 100"), "console /deposit alice 100000", "alice /regionclaim home"), "You cannot create a region with a volume greater than 10,000");
    }

    @Test
    void regionLimitIsRaisedByTheLargestGrantedPermission() throws Exception {
        start("max-regions: 1");
        run(claimant("alice"), select("alice", "0 0 0", "1 1 1"), "alice /regionclaim a");
        assertSaid(run("alice /regionclaim b"), "You have reached your max limit of 1 regions.");
        // The largest granted regionclaim node sets the limit to 3; the negated .5 does not count.
        run("console /perm alice wgrc.regionclaim.3", "console /perm alice wgrc.regionclaim.2", "console /perm alice wgrc.regionclaim.5 false");
        assertSaid(run("alice /regionclaim b", "alice /regionclaim c", "alice /regionclaim d"), "Region 'b' created", "Region 'c' created", "max limit of 3 regions.");
    }

    @Test
    void onlyAnotherPlayersRegionBlocksAnOverlap() throws Exception {
        start();
        run(claimant("alice"), claimant("bob"), select("alice", "0 0 0", "9 9 9"), "alice /regionclaim home");
        assertSaid(run(select("alice", "5 5 5", "14 9 9"), "alice /regionclaim shed"), "Region 'shed' created");
        // x 14 meets shed's last column, so bob is refused; from x 15 he is clear.
        assertSaid(run(select("bob", "14 0 0", "20 9 9"), "bob /regionclaim barn"), "[bob] \\WGRC\\Your selection overlaps with another player's region.");
        assertSaid(run(select("bob", "15 0 0", "20 9 9"), "bob /regionclaim barn"), "Region 'barn' created");
    }
}
