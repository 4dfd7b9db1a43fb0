// Forge stand-in, see stubs/README.md.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.IModFile;

public interface IModFileInfo {

	IModFile getFile();
}
