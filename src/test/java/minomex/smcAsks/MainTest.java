/*
 * Tests the plugin end to end on the stub server: before each test a new Server enables it in a
 * fresh temporary folder, with one asking player and one staff player. The tests then type
 * commands and check the captured console text and the YAML files on disk.
 */
package minomex.smcAsks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;

	@Before
	public void start() throws Exception {
		// Set before the server starts, so output printed while the plugin is enabling is captured
		// too.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		server = new Server(plugins.getRoot());
		server.join("Bob=smcasks.ask");
		server.join("Ann=smcasks.staff,smcstaffs.helpers,smcstaffs.moders,smcstaff.check");
	}

	String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			server.dispatch(line);
		}
		String out = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		// Turns each configured message back into its key, so the expected output holds whatever
		// wording config.yml has.
		for (String key : "no_permissions unknownCommand usage succses new_asks Gui.guiName Gui.bookName".split(" ")) {
			out = out.replace(server.plugin.getConfig().getString(key), key);
		}
		return out;
	}

	String read(String file, String path) {
		return YamlConfiguration.loadConfiguration(new File(plugins.getRoot(), "smcAsks/" + file)).getString(path);
	}

	@Test
	public void enableWritesFilesAndKeepsQuestions() throws Exception {
		assertEquals("{}§8Вопросы", read("data.yml", "FullAsks") + read("config.yml", "Gui.guiName"));
		run("Bob /ask hi");
		// A second Server on the same folder acts as a restart, so the question must survive on
		// disk.
		new Server(plugins.getRoot());
		assertEquals("hi ", Main.getInstance().dataConfig.get("FullAsks.Bob.asks.ask"));
	}

	@Test
	public void askStoresQuestionAndAlertsStaff() {
		assertTrue(run("Bob /ask how do  I").matches("\\[Bob] succses\n\\[Ann] new_asks\n\\[Ann] title: .* §aBob\n"));
		// The double space is gone because dispatch splits on runs of whitespace, and the date is
		// matched by its shape only.
		assertTrue((read("data.yml", "FullAsks.Bob.asks.ask") + read("data.yml", "FullAsks.Bob.asks.date")).matches("how do I ../../.... ..:.."));
		assertTrue(run("console /ask hi", "Ann /ask hi", "Bob /ask").matches("\\[console] .*\n\\[Ann] no_permissions\n\\[Bob] usage\n"));
	}

	@Test
	public void asksCountsEachStaffOnce() {
		// The staff count shows 1 even though Ann holds several staff permissions, and only staff
		// get the window.
		assertTrue(run("Ann /asks", "Bob /asks", "console /asks").matches("\\[Ann] inventory: Gui.guiName \\{4=PAPER Gui.bookName "
				+ "\\[§fПерсонал: §a1]}\n\\[Bob] no_permissions\n\\[console] .*\n"));
	}

	@Test
	public void asksxOpensTheWindowOrRefuses() {
		assertTrue(run("Ann /asksx", "Ann /asksx now", "console /asksx", "Bob /asksx").matches("\\[Ann] inventory: Gui.guiName \\{4=.*\n"
				+ "\\[Ann] unknownCommand\n\\[console] NONE \\(SUKA BLYAT\\)_\n\\[Bob] no_permissions\n"));
	}

	@Test
	public void askAnswerDropsTheQuestionOnDisk() {
		run("Bob /ask hi");
		// Joining again without permissions replaces the Player object stored under that name.
		Main.getInstance().askAnswer(server.join("Bob"));
		assertEquals("{}", read("data.yml", "FullAsks.Bob"));
	}

	@Test
	public void disableWritesMissingDefaults() throws Exception {
		// A partial config.yml is written first, so onDisable must keep its values and add only
		// the missing bookName.
		Files.write(new File(plugins.getRoot(), "smcAsks/config.yml").toPath(), "usage: mine\nGui:\n  guiName: x\n".getBytes());
		new Server(plugins.getRoot()).plugin.onDisable();
		assertEquals("minex§eИнфо", read("config.yml", "usage") + read("config.yml", "Gui.guiName") + read("config.yml", "Gui.bookName"));
	}
}
