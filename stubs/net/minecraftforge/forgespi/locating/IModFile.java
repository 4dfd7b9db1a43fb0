// Forge stand-in, see stubs/README.md.
package net.minecraftforge.forgespi.locating;

import net.minecraftforge.forgespi.language.ModFileScanData;

public interface IModFile {

	ModFileScanData getScanResult();
}
