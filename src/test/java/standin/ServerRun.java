package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Runs the stand-in server on typed lines, as the README's start command does. */
public final class ServerRun {
	private ServerRun() {}

	public static String run(Path folder, String... lines) throws Exception {
		return start(folder, List.of(), lines);
	}

	/** The output, with each § colour code written back as & so that it reads as in the addon's source. */
	public static String start(Path folder, List<String> options, String... lines) throws Exception {
		List<String> args = new ArrayList<>(List.of(folder.toString()));
		args.addAll(options);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer.run(args.toArray(new String[0]), new BufferedReader(new StringReader(String.join("\n", lines))),
				new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8).replace('\u00a7', '&');
	}
}
