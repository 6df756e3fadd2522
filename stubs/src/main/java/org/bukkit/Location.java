// Stand-in for the Bukkit API: the stand-in world keeps no coordinates.
package org.bukkit;

public class Location {
}
