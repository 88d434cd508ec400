// Stand-in for NGX's config manager.
package ngx.API;

import java.io.File;

public class ConfigManager {
	public config getNewConfig(String path) { return new config(new File(path)); }
}
