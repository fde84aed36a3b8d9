/*
 * Runs the plugin against the stub server with System.out captured, so every broadcast and every
 * message sent to a player becomes text that the tests compare exactly. Each test puts players in
 * one overworld and drives bed entries, world time and server ticks by hand. Expected lines are
 * built from the language file in the temporary data folder. The tests check join and quit
 * messages, refusals sent to single players, and the sleep vote across two nights.
 */
package me.selnovo.qualityoflife;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    private static final String VOTER = "qualityoflife.skipnight";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Created as a field, before enable runs, because its constructor makes it the server that
     * Bukkit.getServer, and so the plugin, returns.
     */
    private final Server server = new Server();
    private final World world = new World(World.Environment.NORMAL);
    @TempDir
    File folder;

    @BeforeEach
    void enable() {
        System.setOut(new PrintStream(out, true));
        new Main().enable(folder);
    }

    /**
     * Reading and then resetting means each call returns only what was printed since the previous
     * call; some calls exist just to discard join lines.
     */
    private String console() {
        String text = out.toString();
        out.reset();
        return text;
    }

    // A prefixed default message
    private String line(String key) {
        // Looked up in the copy written to the data folder, so the expectation follows whatever
        // default text ships with the plugin.
        return "\u00a78[\u00a76QualityOfLife\u00a78] " + YamlConfiguration.loadConfiguration(new File(folder, "lang/en.yml")).getString(key) + "\n";
    }

    private Player join(String name, String... permissions) {
        Player player = new Player(name, world, permissions);
        server.join(player);
        return player;
    }

    private boolean bed(Player player) {
        PlayerBedEnterEvent event = new PlayerBedEnterEvent(player);
        server.getPluginManager().callEvent(event);
        // True when a listener cancelled the entry, which the third test expects for the sleeper
        // who completes the vote.
        return event.isCancelled();
    }

    @Test
    void joinAndQuitMessagesComeFromTheLanguageFileAsItIsNow() throws Exception {
        // The default language text gives the coloured '+' and '-' lines instead of the server's
        // yellow ones.
        server.quit(join("Steve"));
        assertEquals("\u00a7a+ \u00a77Steve joined the server\n\u00a7c- \u00a77Steve left the server\n", console());
        // Without joinMessage the server's message stays
        Files.writeString(folder.toPath().resolve("lang/en.yml"), "quitMessage: '&4%player% is gone'");
        // The new quit text shows without re-enabling the plugin, so the file is expected to be
        // read at each event.
        server.quit(join("Alex"));
        assertEquals("\u00a7eAlex joined the game\n\u00a74Alex is gone\n", console());
    }

    @Test
    void refusalsAnswerOnlyThatPlayer() {
        Player guest = join("Guest");
        Player nether = new Player("Nether", new World(World.Environment.NETHER), VOTER);
        server.join(nether);
        Player steve = join("Steve", VOTER);
        world.setTime(12541);
        // Drops the join lines so that only the replies remain.
        console();
        bed(guest);
        bed(nether);
        bed(steve);
        // 12541 was refused as too early and 12542, one tick later, is accepted, since Steve's
        // second entry is then refused as already registered.
        world.setTime(12542);
        bed(steve);
        bed(steve);
        assertEquals("[to Guest] " + line("noPermission") + "[to Nether] " + line("wrongWorld") + "[to Steve] " + line("tooEarly") + "[to Steve] " + line("alreadyRegistered"), console());
    }

    @Test
    void aNightWithTooFewSleepersIsGivenUpAndTheNextIsSkipped() {
        join("C");
        join("D");
        Player steve = join("Steve", VOTER);
        Player alex = join("Alex", VOTER);
        Player bob = join("Bob", VOTER);
        world.setTime(13000);
        bed(steve);
        bed(alex);
        // Drops whatever the two bed entries printed so that only the timer's output is checked.
        console();
        server.tick(21);
        // With two asleep, the broadcast is the default text followed by (2/3).
        assertEquals(line("notEnoughPlayersSleeping").replace("\n", " (2/3)\n"), console());
        // At 23901 only Steve, the first sleeper, is told that the night could not be skipped.
        world.setTime(23901);
        server.tick(10);
        assertEquals("[to Steve] " + line("couldNotSkipTheNight"), console());
        // 3 of 5 skip the night and the thunder
        world.setThundering(true);
        bed(steve);
        bed(alex);
        // Bob is the third sleeper, and his entry is expected to be cancelled.
        assertTrue(bed(bob));
        // A nonzero rest counter lets the check below prove that the skip resets it.
        bob.setStatistic(Statistic.TIME_SINCE_REST, 1);
        server.tick(10);
        assertEquals(line("nightSkipped"), console());
        assertEquals(0, world.getTime());
        assertFalse(world.isThundering());
        assertEquals(0, bob.getStatistic(Statistic.TIME_SINCE_REST));
        // The other timers stopped
        world.setTime(23901);
        // Only Bob's timer may report here; a leftover timer from Steve or Alex would add lines.
        bed(bob);
        server.tick(10);
        assertEquals("[to Bob] " + line("couldNotSkipTheNight"), console());
    }
}
