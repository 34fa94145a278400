/*
 * Static rosters of player names per job, read from config at class load, so workmain.config must
 * be set first.
 */
package de.ixmerix.workformoney;

import java.util.List;

public class arrays {

	public workmain plugin;

	static List<String> miner = workmain.config.getStringList("minerjob");

	static List<String> digger = workmain.config.getStringList("diggerjob");

	static List<String> lumberjack = workmain.config
			.getStringList("lumberjackjob");

}
