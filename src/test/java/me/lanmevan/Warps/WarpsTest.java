/*
 * Drives the Warps plug-in's /warp command through its executor and checks the replies, the
 * player's position and the YAML files left in the data folder. Each test calls iniciar to build
 * and enable a new plug-in, then sends command lines with enviar. limpar runs before every test
 * and empties the folder, so no test sees files from another. A test that writes its own warps.yml
 * must do so before iniciar.
 */
package me.lanmevan.Warps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.junit.Before;
import org.junit.Test;

import server.StandInPlayer;

/** Surefire runs in target/, so the data folder is target/plugins/Warps. */
public class WarpsTest {
	/**
	 * World has a single method here, so a lambda giving the name is enough, and limpar registers
	 * it so Bukkit.getWorld("world") returns it.
	 */
	static final World MUNDO = () -> "world";
	final File pasta = new File("plugins/Warps");
	/**
	 * The admin stands at 10, 64, -5, so every warp he sets is expected back as "10.0 64.0 -5.0".
	 */
	final StandInPlayer admin = jogador(10, "warps.admin");
	PluginCommand warp;

	@Before
	public void limpar() {
		Bukkit.addWorld(MUNDO);
		// listFiles gives null while the folder does not exist yet, as on a first run; only the
		// entries directly inside are deleted.
		File[] arquivos = pasta.listFiles();
		if (arquivos != null)
			for (File f : arquivos)
				f.delete();
	}

	/**
	 * Calling this twice in one test acts as a restart, so the second plug-in reads whatever files
	 * the first left or the test edited.
	 */
	void iniciar() {
		Warps plugin = new Warps();
		plugin.onEnable();
		warp = plugin.getCommand("warp");
	}

	static StandInPlayer jogador(double x, String... permissoes) {
		return new StandInPlayer("steve", new Location(MUNDO, x, 64, -5), permissoes);
	}

	String enviar(StandInPlayer p, String linha) {
		p.messages.clear();
		// An empty line is sent as no arguments, because "".split(" ") gives one empty string, not
		// an empty array; "set spawn" becomes ["set", "spawn"].
		warp.getExecutor().onCommand(p, warp, "warp", linha.isEmpty() ? new String[0] : linha.split(" "));
		return String.join("|", p.messages);
	}

	static String onde(StandInPlayer p) {
		Location l = p.getLocation();
		return l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ();
	}

	/**
	 * Both helpers use UTF-8 because the messages contain characters such as "ã".
	 */
	String texto(String nome) throws Exception {
		return new String(Files.readAllBytes(new File(pasta, nome).toPath()), StandardCharsets.UTF_8);
	}

	void escrever(String nome, String texto) throws Exception {
		Files.write(new File(pasta, nome).toPath(), texto.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void inicioCriaOsArquivosEUmSegundoMantemOsEditados() throws Exception {
		iniciar();
		assertEquals("Warps: {}\n", texto("warps.yml"));
		assertTrue(texto("config.yml").contains("'2': A warp não existe!"));
		enviar(admin, "set spawn");
		// The message is edited between starts, so the second start must keep the existing
		// config.yml and the warp set before it.
		escrever("config.yml", texto("config.yml").replace("A warp não existe!", "Sem warp"));
		iniciar();
		assertEquals("Sem warp", enviar(admin, "nada"));
		assertEquals("§cLista de Warps: §7spawn", enviar(admin, "list"));
	}

	@Test
	public void semArgumentosEnviaAAjuda() {
		iniciar();
		assertEquals("Olá|Olá", enviar(admin, ""));
	}

	@Test
	public void setGuardaOndeOAdminEstaUmaVez() throws Exception {
		iniciar();
		assertEquals("Warp setada com sucesso!", enviar(admin, "set spawn"));
		// SnakeYAML's two-space block indent nests World..Z under spawn under Warps, and doubles
		// are written as 10.0.
		assertTrue(texto("warps.yml").contains("spawn:\n    World: world\n    X: 10.0\n    Y: 64.0\n    Z: -5.0\n"));
		assertEquals("Já existe uma warp com este nome!", enviar(admin, "set spawn"));
	}

	@Test
	public void warpTeletransporta() {
		iniciar();
		enviar(admin, "set spawn");
		StandInPlayer p = jogador(0, "warps.ir.spawn");
		assertEquals("Você foi teletransportado com sucesso!", enviar(p, "spawn"));
		assertEquals("world 10.0 64.0 -5.0", onde(p));
	}

	@Test
	public void delApagaAWarp() throws Exception {
		iniciar();
		enviar(admin, "set spawn");
		assertEquals("Warp deletada com sucesso!", enviar(admin, "del spawn"));
		assertEquals("Warps: {}\n", texto("warps.yml"));
	}

	@Test
	public void listMostraAsWarps() {
		iniciar();
		assertEquals("§cLista de Warps: §7", enviar(admin, "list"));
		enviar(admin, "set a");
		enviar(admin, "set b");
		assertEquals("§cLista de Warps: §7a§8, §7b", enviar(admin, "list"));
	}

	@Test
	public void consoleNaoRecebeResposta() {
		iniciar();
		// Any reply sent to this sender fails the test.
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				fail(message);
			}

			public String getName() {
				return "CONSOLE";
			}
		};
		warp.getExecutor().onCommand(console, warp, "warp", new String[] { "list" });
	}

	@Test
	public void semPermissaoNadaMuda() throws Exception {
		iniciar();
		enviar(admin, "set spawn");
		StandInPlayer p = jogador(0);
		String negado = "Você não tem permissão para isto!";
		assertEquals(negado, enviar(p, "spawn"));
		assertEquals("world 0.0 64.0 -5.0", onde(p));
		assertEquals(negado, enviar(p, "set x"));
		assertEquals(negado, enviar(p, "del spawn"));
		assertEquals("§cLista de Warps: §7spawn", enviar(admin, "list"));
	}

	@Test
	public void pedidosErradosRecebemOUsoOuAWarpNaoExiste() {
		iniciar();
		assertEquals("Digite /warp set nome", enviar(admin, "set"));
		assertEquals("Digite /warp del nome", enviar(admin, "del"));
		assertEquals("A warp não existe!", enviar(admin, "nada"));
		assertEquals("A warp não existe!", enviar(admin, "del nada"));
	}

	@Test
	public void nomeComMaiusculasFicaComoDigitado() {
		iniciar();
		enviar(admin, "set Spawn");
		assertEquals("§cLista de Warps: §7Spawn", enviar(admin, "list"));
		// The permission has to match the name's case exactly, as StandInPlayer compares whole
		// strings.
		StandInPlayer p = jogador(0, "warps.ir.Spawn");
		enviar(p, "Spawn");
		assertEquals("world 10.0 64.0 -5.0", onde(p));
	}

	@Test
	public void coordenadasInteirasTeletransportam() throws Exception {
		pasta.mkdirs();
		// Integer coordinates load as Integer, and getDouble accepts any Number, so X: 1 arrives
		// as 1.0.
		escrever("warps.yml", "Warps:\n  casa:\n    World: world\n    X: 1\n    Y: 2\n    Z: 3\n");
		iniciar();
		StandInPlayer p = jogador(0, "warps.ir.casa");
		enviar(p, "casa");
		assertEquals("world 1.0 2.0 3.0", onde(p));
	}
}
