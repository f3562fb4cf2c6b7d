/*
 * Each test starts a fresh Game in the JUnit temp directory and checks what it prints. gameTests
 * turns every registered in-world test into a dynamic test, all sharing one Game, while the other
 * tests send console commands through play, which captures standard output and keeps the lines
 * that match a prefix.
 */
package com.obsania.oresense;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestFactory;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

/** The mod as the stand-in game loads it: its in-world tests, then its jobs through the console. */
class OreSenseTest {
    /**
     * JUnit injects a new empty directory for each test method, so worlds and config files written
     * by one test do not reach another.
     */
    @TempDir
    Path dir;

    @TestFactory
    Stream<DynamicTest> gameTests() throws Exception {
        Game game = new Game(dir);
        // One Game, built when the factory runs, serves every dynamic test.
        return Game.GAME_TESTS.stream().map(test -> DynamicTest.dynamicTest(test.getName(), () -> game.runGameTest(test)));
    }

    /** Plays the commands in a new world and returns the printed lines that start with a match of prefix. */
    private List<String> play(String prefix, String... commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Game game = new Game(dir);
            Stream.of(commands).forEach(game::run);
        } finally {
            // Restored in finally so a failing command does not leave later tests printing into
            // the buffer.
            System.setOut(out);
        }
        // The prefix sits in a group so an alternation like "hand: oresense:adv|no " binds only at
        // the start of the line; matches must cover the whole line, hence the trailing .* after
        // the group.
        return printed.toString().lines().filter(line -> line.matches("(" + prefix + ").*")).toList();
    }

    @Test
    void tabListsTheScannersInTierOrder() throws Exception {
        assertEquals(List.of("tab oresense:main: OreSense, icon oresense:advanced_scanner, items oresense:basic_scanner "
                + "oresense:advanced_scanner oresense:master_scanner"), play("tab", "tab"));
    }

    @Test
    void useOutlinesTheOresItDetectsUntilTheirTimeIsUp() throws Exception {
        // Outlines come in distance order from the origin: the iron ore at 0 0 1 has squared
        // distance 1 and comes before the gold at 2 0 0 with 4, and the diamond ore above gets
        // none.
        String iron = "outline 0.00 0.00 1.00 to 1.00 1.00 2.00 colour 0.85 0.69 0.58 1.00";
        String gold = "outline 2.00 0.00 0.00 to 3.00 1.00 1.00 colour 1.00 0.85 0.24 1.00";
        // The second use is refused by the cooldown and keeps the outlines; they survive tick 199
        // and go at tick 200, the default 10 s times 20 ticks; after the last use and logout
        // nothing is drawn.
        assertEquals(List.of(iron, gold, "outlines: 2", "on cooldown", iron, gold, "outlines: 2", "outlines: 0", "outlines: 0"),
                play("o", "setblock 2 0 0 minecraft:gold_ore", "setblock 0 0 1 minecraft:deepslate_iron_ore",
                        "setblock 0 5 0 minecraft:diamond_ore", "give oresense:advanced_scanner", "use", "render", "use",
                        "tick 199", "render", "tick 1", "render", "use", "logout", "render"));
    }

    @Test
    void tooltipShowsTheTierAndTheSavedFilter() throws Exception {
        assertEquals(List.of("tooltip: Basic Ore Scanner", "tooltip: Scan radius: 8 blocks", "tooltip: Cooldown: 5s, outlines last 10s",
                "tooltip: Detects:", "tooltip:  Coal, Copper, Iron", "tooltip: Filter: Coal", "tooltip: Use to scan",
                "tooltip: Sneak + use to change the filter"), play("tooltip", "give oresense:basic_scanner", "sneak on", "use", "tooltip"));
    }

    @Test
    void filterPropertyIsTheFilterIndexOverSixteen() throws Exception {
        // The third printed hand line, after two filter steps: 0.125 is index 2 over 16.
        assertEquals("hand: oresense:master_scanner damage 0/256 data {Filter:\"coal\"} oresense:filter=0.125",
                play("hand", "give oresense:master_scanner", "sneak on", "use", "use").get(2));
    }

    @Test
    void upgradeKeepsTheFilterAndDamage() throws Exception {
        // The first craft makes the basic scanner, the plain use costs one damage, and the gold
        // craft upgrades it; the lone diamond matches no recipe. The prefix leaves out the basic
        // scanner's hand lines.
        assertEquals(List.of("hand: oresense:advanced_scanner damage 1/128 data {Filter:\"coal\"} oresense:filter=0.125", "no recipe"),
                play("hand: oresense:adv|no ", "craft minecraft:iron_ingot minecraft:iron_ingot minecraft:copper_ingot minecraft:redstone",
                        "sneak on", "use", "sneak off", "use", "craft minecraft:gold_ingot minecraft:gold_ingot minecraft:redstone",
                        "craft minecraft:diamond"));
    }

    @Test
    void serverConfigIsReadWithTheWorldAndOutOfRangeValuesTakeTheirDefault() throws Exception {
        // Written before play builds the Game, so the world reads it on load: a basic radius of 3
        // is in range and taken, while a highlight time of 99 s is not, so the 10 s default stays.
        Files.writeString(Files.createDirectories(dir.resolve("world/serverconfig")).resolve("oresense-server.toml"),
                "[radius]\nbasic = 3\n[display]\nhighlightSeconds = 99\n");
        assertEquals(List.of("tooltip: Scan radius: 3 blocks", "tooltip: Cooldown: 5s, outlines last 10s"),
                play("tooltip: (Scan|Cool)", "give oresense:basic_scanner", "tooltip"));
    }
}
