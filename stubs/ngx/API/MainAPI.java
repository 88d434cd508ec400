// Stand-in for NGX's API: the parts that the addon reads, set up on NGX's folder.
package ngx.API;

import java.io.File;

public class MainAPI {
	private static MainAPI api;
	public final PlayerData APIpd;
	public final Chat APIc = new Chat();
	public final ChestGUI APIcg = new ChestGUI();
	public final ConfigManager APIcfgm = new ConfigManager();

	public MainAPI(File dataFolder) {
		APIpd = new PlayerData(new config(new File(dataFolder, "playerdata.yml")));
		api = this;
	}

	public static MainAPI getAPI() { return api; }
}
