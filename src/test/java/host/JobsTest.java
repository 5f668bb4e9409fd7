/*
 * Each test starts with the config file deleted and both DimensionBlocker flags cleared, then
 * calls Main.start for a new player, world and dispatcher with the mod loaded again. Commands go
 * in as text through run, which also fires one tick, and play returns the main-hand stack as text.
 * Assertions check the flags, the player's messages, the blocks in the world and which screen a
 * click opens.
 */
package host;

import static de.brivenor.DimensionBlocker.*;
import static host.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import de.brivenor.BrowserScreen;
import java.nio.file.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class JobsTest {
	static final Path CONFIG = Path.of("config/blockdimensions.json");

	@BeforeEach
	void start() throws Exception {
		Files.deleteIfExists(CONFIG);
		// The flags are static and outlive a test, so each test starts them from false.
		blockEnd = blockNether = false;
		Main.start();
	}

	static String play(String... lines) {
		for (var line : lines) run(line);
		return player.method_5998(class_1268.field_5808).toString();
	}

	@Test
	void commandsSetSaveAndAnswer() throws Exception {
		play("blocknether true", "blockend true");
		assertEquals("[Nether block status: true, End portal block status: true]", player.messages.toString());
		// Restarting with the flags cleared shows that both are read back from the saved file.
		blockEnd = blockNether = false;
		Main.start();
		assertTrue(blockEnd && blockNether);
	}

	@Test
	void commandsRefuseNonOperatorsButNotTheConsole() {
		// A player whose profile is outside the operator set is refused, while a null player, as
		// from the console, is let through.
		assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("blockend true", new class_2168(server, new class_3222(null))));
		dispatcher.execute("blocknether true", new class_2168(server, null));
		assertTrue(blockNether && !blockEnd);
	}

	@Test
	void anEmptyOrBrokenConfigKeepsTheFlags() throws Exception {
		run("blockend true");
		Files.writeString(CONFIG, "");
		Main.start();
		Files.writeString(CONFIG, "{");
		Main.start();
		assertTrue(blockEnd);
	}

	@Test
	void eyeOfEnderOnFrameIsRefusedOnlyWhileTheEndIsBlockedAndOnlyOnTheServer() {
		play("use field_8449", "blockend true", "use field_8814", "use field_8449");
		assertEquals("[End portal block status: true, The End Portal is not enabled!]", player.messages.toString());
		player.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8449, 1));
		player.method_5998(class_1268.field_5808).method_7933(-64);
		// With the main hand emptied, the off-hand field_8449 alone still draws field_5814.
		assertEquals(class_1269.field_5814, use(FRAME));
		player.world.client = true;
		assertEquals(class_1269.field_5811, use(FRAME));
	}

	@Test
	void portalsWithinFiveBlocksAreRemovedAndTheirUseRefunded() {
		var beyond = new class_2338(6, 64, 0);
		player.world.put(beyond, class_2246.field_10316);
		// A count of 64 after a use that took one item means the item came back.
		assertEquals("64 field_8814", play("blocknether true", "use field_8814"));
		assertEquals("64 field_8884", play("use field_8884"));
		assertEquals("The Nether Portal is not enabled!", player.messages.get(2));
		assertEquals(class_2246.field_10316, player.world.remove(beyond));
		// The portal the use placed at 5,69,-5 is gone, while the one at 6,64,0, six blocks from
		// the player, stayed.
		assertFalse(player.world.containsValue(class_2246.field_10316));
	}

	@Test
	void noRefundInCreativeOrAfterASecond() throws Exception {
		player.field_13974.mode = class_1934.field_9220;
		assertEquals("63 field_8814", play("blocknether true", "use field_8814"));
		player.field_13974.mode = class_1934.field_9215;
		play("blocknether false", "use field_8814");
		// More than a second after the use, blocking again removes the portal but refunds nothing,
		// so the count stays 63.
		Thread.sleep(1100);
		assertEquals("63 field_8814", play("blocknether true"));
	}

	@Test
	void titleAndPauseScreensGetOneGlobeButtonThatOpensTheBrowserAndNoOtherScreenDoes() {
		var title = new class_442();
		click(title, 0, 0);
		assertEquals("Browser", click(title, 36, 178));
		// click renders the screen each time, so one child means the repeated render added no
		// second button.
		assertEquals(1, title.method_25396().size());
		assertEquals("Browser", click(new class_433(), 295, 215));
		var browser = new BrowserScreen();
		click(browser, 0, 0);
		assertTrue(browser.method_25396().isEmpty());
	}
}
