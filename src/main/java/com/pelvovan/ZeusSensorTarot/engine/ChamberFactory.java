/*
 * Builds the eight Chamber objects of a reading from the 12-row table returned by ZiWei.get12宫位数据.
 * Each create method finds rows by palace through Term.findZiWeiGWIndex. It joins chosen cells of
 * columns 0 to 6 into seven star strings and copies columns 7 to 10 from one chosen row.
 * stringToStar then turns the first nine strings into lists of Star, while columns 9 and 10 are
 * stored on the chamber as age range and limitation year. All methods are static and share no
 * state, so they can be called in any order.
 */
package com.pelvovan.ZeusSensorTarot.engine;

import java.util.ArrayList;
import java.util.List;

public class ChamberFactory {
	/**
	 * Returns a new array in a fixed order: Body, Emotions, Assets, Careers, Health, Karma,
	 * Relationship, Soul. Callers that read by position depend on this order, and each create call
	 * reads the table from ziwei again.
	 */
	public static Chamber[] createWith(ZiWei ziwei) {
		Chamber[] chambers = new Chamber[] { 
				createBodyChamber(ziwei), 
				createEmotionChamber(ziwei), 
				createAssetsChamber(ziwei), 
				createCareersChamber(ziwei), 
				createHealthChamber(ziwei), 
				createKarmaChamber(ziwei), 
				createRelationshipChamber(ziwei), 
				createSoulChamber(ziwei) };
		return chambers;
	}

	/**
	 * Combines 命宫 with 疾厄, 父母 and 田宅. 大星 and the three 魂 slots gather all four rows, the 摄 slots
	 * come from 命宫 alone, and columns 7 to 10 come from 命宫.
	 */
	public static Chamber createBodyChamber(ZiWei ziwei) {
		String[][] gws = ziwei.get12宫位数据();
		int index = Term.findZiWeiGWIndex(Term.ZiWeiGW.命宫);
		String[] ming = gws[index];

		String daxing = ""; // 大星
		String jling = ""; // 金摄
		String sling = ""; // 士摄
		String hling = ""; // 火摄
		String jhun = ""; // 金魂
		String shun = ""; // 士魂
		String hhun = ""; // 火魂
		// the 摄 stars of 命宫 are only used when it has no 大星
		if (ming[0] != null && ming[0].trim().length() > 0) {
			daxing = ming[0];
		} else {
			jling = ming[1];
			sling = ming[2];
			hling = ming[3];
		}

		int indexJie = Term.findZiWeiGWIndex(Term.ZiWeiGW.疾厄);
		int indexFumu = Term.findZiWeiGWIndex(Term.ZiWeiGW.父母);
		int indexTian = Term.findZiWeiGWIndex(Term.ZiWeiGW.田宅);
		// Cells are joined with no separator added, and stringToStar later splits the joined text
		// only at commas.
		daxing += gws[indexJie][0] + gws[indexFumu][0] + gws[indexTian][0]; // 大星
		jhun += ming[4] + gws[indexJie][4] + gws[indexFumu][4] + gws[indexTian][4]; // 金魂
		shun += ming[5] + gws[indexJie][5] + gws[indexFumu][5] + gws[indexTian][5]; // 士魂
		hhun += ming[6] + gws[indexJie][6] + gws[indexFumu][6] + gws[indexTian][6]; // 火魂

		String xiaoxing = ming[7]; // 小星
		String liu = ming[8]; // 流神
		String daxian = ming[9]; // 大限
		String xiaoxian = ming[10]; // 小限

		// Slot order matches the case numbers in stringToStar: 0 is 大星, 1 to 3 are 摄, 4 to 6 are
		// 魂, 7 is 小星 and 8 is 流神. The last two slots are skipped there.
		String[] strs = new String[] { daxing, jling, sling, hling, jhun, shun, hhun, xiaoxing, liu, daxian, xiaoxian };
		// Gives nine lists, one per star slot. An empty slot string such as the unused 摄 slots
		// gives an empty list.
		List[] stars = stringToStar(strs);
		Chamber chamber = new Chamber();
		chamber.setStars(stars);
		chamber.setType(Chamber.Type.Body);
		// 大限 and 小限 are kept on the chamber as raw strings and are never parsed into stars.
		chamber.setExtremityAgeRange(daxian);
		chamber.setLimitationYear(xiaoxian);
		return chamber;
	}

	/**
	 * Reads the 摄 slots from 福德, and its 魂 slots only when it has no 大星. 火摄 also gathers 迁移, 官禄
	 * and 财帛. Columns 7 to 10 come from 迁移 rather than 福德.
	 */
	public static Chamber createSoulChamber(ZiWei ziwei) {
		String[][] gws = ziwei.get12宫位数据();
		int index = Term.findZiWeiGWIndex(Term.ZiWeiGW.福德);
		String[] fude = gws[index];

		String daxing = "";
		String jhun = "";
		String shun = "";
		String hhun = "";
		// the 魂 stars of 福德 are only used when it has no 大星
		if (fude[0] != null && fude[0].trim().length() > 0) {
			daxing = fude[0];
		} else {
			jhun = fude[4];
			shun = fude[5];
			hhun = fude[6];
		}
		String jling = fude[1]; // 金摄
		String sling = fude[2]; // 士摄
		String hling = fude[3]; // 火摄

		int indexQian = Term.findZiWeiGWIndex(Term.ZiWeiGW.迁移);
		int indexQuan = Term.findZiWeiGWIndex(Term.ZiWeiGW.官禄);
		int indexCaibo = Term.findZiWeiGWIndex(Term.ZiWeiGW.财帛);
		hling += gws[indexQian][3] + gws[indexQuan][3] + gws[indexCaibo][3]; // 火摄

		String xiaoxing = gws[indexQian][7]; // 小星
		String liu = gws[indexQian][8]; // 流神
		String daxian = gws[indexQian][9]; // 大限
		String xiaoxian = gws[indexQian][10]; // 小限

		String[] strs = new String[] { daxing, jling, sling, hling, jhun, shun, hhun, xiaoxing, liu, daxian, xiaoxian };
		List[] stars = stringToStar(strs);
		Chamber chamber = new Chamber();
		chamber.setStars(stars);
		chamber.setType(Chamber.Type.Soul);
		chamber.setExtremityAgeRange(daxian);
		chamber.setLimitationYear(xiaoxian);
		return chamber;
	}

	/**
	 * Takes 大星, 金摄 and 士摄 together from the first of 福德, 迁移 and 官禄 whose 大星 cell is non-blank,
	 * then appends 夫妻's 大星. For example, if 福德's cell is "  ", its trimmed length is 0, so 迁移 is
	 * tried next; if that is blank too, 官禄 is used even when its own cell is blank. The 魂 slots
	 * stay empty, and columns 7 to 10 come from 夫妻.
	 */
	public static Chamber createEmotionChamber(ZiWei ziwei) {
		String[][] gws = ziwei.get12宫位数据();
		int index = Term.findZiWeiGWIndex(Term.ZiWeiGW.福德);
		String[] fude = gws[index];

		String daxing = "";
		String jling = "";
		String sling = "";
		String hling = ""; // 火摄
		String jhun = "";
		String shun = "";
		String hhun = "";
		int indexQian = Term.findZiWeiGWIndex(Term.ZiWeiGW.迁移);
		int indexQuan = Term.findZiWeiGWIndex(Term.ZiWeiGW.官禄);
		int indexFuqi = Term.findZiWeiGWIndex(Term.ZiWeiGW.夫妻);
		int indexMing = Term.findZiWeiGWIndex(Term.ZiWeiGW.命宫);
		// 大星 comes from 福德, else from 迁移, else from 官禄
		if (fude[0] != null && fude[0].trim().length() > 0) {
			daxing = fude[0];
			jling = fude[1];
			sling = fude[2];
		} else if (gws[indexQian][0] != null && gws[indexQian][0].trim().length() > 0) {
			daxing = gws[indexQian][0];
			jling = gws[indexQian][1];
			sling = gws[indexQian][2];
		} else {
			daxing = gws[indexQuan][0];
			jling = gws[indexQuan][1];
			sling = gws[indexQuan][2];
		}
		daxing += gws[indexFuqi][0]; // plus 夫妻
		hling += gws[indexFuqi][3];
		hling += gws[indexMing][3]; // 火摄 of 夫妻 and 命宫

		String xiaoxing = gws[indexFuqi][7]; // 7小星
		String liu = gws[indexFuqi][8]; // 8流神
		String daxian = gws[indexFuqi][9]; // 9大限
		String xiaoxian = gws[indexFuqi][10]; // 10小限

		String[] strs = new String[] { daxing, jling, sling, hling, jhun, shun, hhun, xiaoxing, liu, daxian, xiaoxian };
		List[] stars = stringToStar(strs);
		Chamber chamber = new Chamber();
		chamber.setStars(stars);
		chamber.setType(Chamber.Type.Emotions);
		chamber.setExtremityAgeRange(daxian);
		chamber.setLimitationYear(xiaoxian);
		return chamber;
	}

	/**
	 * Joins 命宫, 财帛 and 田宅 for every star slot except 火摄, which stays empty. Columns 7 to 10 come
	 * from 田宅.
	 */
	public static Chamber createAssetsChamber(ZiWei ziwei) {
		String[][] gws = ziwei.get12宫位数据();

		String daxing = "";
		String jling = "";
		String sling = "";
		String hling = "";
		String jhun = "";
		String shun = "";
		String hhun = "";
		int indexCaibo = Term.findZiWeiGWIndex(Term.ZiWeiGW.财帛);
		int indexTian = Term.findZiWeiGWIndex(Term.ZiWeiGW.田宅);
		int indexMing = Term.findZiWeiGWIndex(Term.ZiWeiGW.命宫);
		daxing += gws[indexMing][0] + gws[indexCaibo][0] + gws[indexTian][0];
		jling += gws[indexMing][1] + gws[indexCaibo][1] + gws[indexTian][1];
		sling += gws[indexMing][2] + gws[indexCaibo][2] + gws[indexTian][2];
		jhun += gws[indexMing][4] + gws[indexCaibo][4] + gws[indexTian][4];
		shun += gws[indexMing][5] + gws[indexCaibo][5] + gws[indexTian][5];
		hhun += gws[indexMing][6] + gws[indexCaibo][6] + gws[indexTian][6];

		String xiaoxing = gws[indexTian][7]; // 7小星
		String liu = gws[indexTian][8]; // 8流神
		String daxian = gws[indexTian][9]; // 9大限
		String xiaoxian = gws[indexTian][10]; // 10小限

		String[] strs = new String[] { daxing, jling, sling, hling, jhun, shun, hhun, xiaoxing, liu, daxian, xiaoxian };
		List[] stars = stringToStar(strs);
		Chamber chamber = new Chamber();
		chamber.setStars(stars);
		chamber.setType(Chamber.Type.Assets);
		chamber.setExtremityAgeRange(daxian);
		chamber.setLimitationYear(xiaoxian);
		return chamber;
	}

	/**
	 * 官禄 and 奴仆 supply 大星. 官禄 alone supplies 金摄, 士摄, 金魂 and 士魂, and both 火 slots add 命宫 and 财帛.
	 * Columns 7 to 10 come from 官禄.
	 */
	public static Chamber createCareersChamber(ZiWei ziwei) {
		String[][] gws = ziwei.get12宫位数据();
		String daxing = "";
		String jling = "";
		String sling = "";
		String hling = "";
		String jhun = "";
		String shun = "";
		String hhun = "";

		int indexQuan = Term.findZiWeiGWIndex(Term.ZiWeiGW.官禄);
		int indexJiao = Term.findZiWeiGWIndex(Term.ZiWeiGW.奴仆);
		int indexMing = Term.findZiWeiGWIndex(Term.ZiWeiGW.命宫);
		int indexCaibo = Term.findZiWeiGWIndex(Term.ZiWeiGW.财帛);
		daxing += gws[indexQuan][0] + gws[indexJiao][0];
		jling += gws[indexQuan][1];
		sling += gws[indexQuan][2];
		hling += gws[indexQuan][3] + gws[indexMing][3] + gws[indexCaibo][3];
		jhun += gws[indexQuan][4];
		shun += gws[indexQuan][5];
		hhun += gws[indexQuan][6] + gws[indexMing][6] + gws[indexCaibo][6];

		String xiaoxing = gws[indexQuan][7]; // 7小星
		String liu = gws[indexQuan][8]; // 8流神
		String daxian = gws[indexQuan][9]; // 9大限
		String xiaoxian = gws[indexQuan][10]; // 10小限

		String[] strs = new String[] { daxing, jling, sling, hling, jhun, shun, hhun, xiaoxing, liu, daxian, xiaoxian };
		List[] stars = stringToStar(strs);
		Chamber chamber = new Chamber();
		chamber.setStars(stars);
		chamber.setType(Chamber.Type.Careers);
		chamber.setExtremityAgeRange(daxian);
		chamber.setLimitationYear(xiaoxian);
		return chamber;
	}

	/**
	 * All seven star slots draw on the same three rows, 疾厄, 迁移 and 命宫, in that order. Columns 7 to
	 * 10 come from 疾厄.
	 */
	public static Chamber createHealthChamber(ZiWei ziwei) {
		String[][] gws = ziwei.get12宫位数据();

		String daxing = "";
		String jling = "";
		String sling = "";
		String hling = "";
		String jhun = "";
		String shun = "";
		String hhun = "";
		int indexJie = Term.findZiWeiGWIndex(Term.ZiWeiGW.疾厄);
		int indexQian = Term.findZiWeiGWIndex(Term.ZiWeiGW.迁移);
		int indexMing = Term.findZiWeiGWIndex(Term.ZiWeiGW.命宫);

		daxing += gws[indexJie][0] + gws[indexQian][0] + gws[indexMing][0];
		jling += gws[indexJie][1] + gws[indexQian][1] + gws[indexMing][1];
		sling += gws[indexJie][2] + gws[indexQian][2] + gws[indexMing][2];
		hling += gws[indexJie][3] + gws[indexQian][3] + gws[indexMing][3];
		jhun += gws[indexJie][4] + gws[indexQian][4] + gws[indexMing][4];
		shun += gws[indexJie][5] + gws[indexQian][5] + gws[indexMing][5];
		hhun += gws[indexJie][6] + gws[indexQian][6] + gws[indexMing][6];

		String xiaoxing = gws[indexJie][7]; // 7小星
		String liu = gws[indexJie][8]; // 8流神
		String daxian = gws[indexJie][9]; // 9大限
		String xiaoxian = gws[indexJie][10]; // 10小限

		String[] strs = new String[] { daxing, jling, sling, hling, jhun, shun, hhun, xiaoxing, liu, daxian, xiaoxian };
		List[] stars = stringToStar(strs);
		Chamber chamber = new Chamber();
		chamber.setStars(stars);
		chamber.setType(Chamber.Type.Health);
		chamber.setExtremityAgeRange(daxian);
		chamber.setLimitationYear(xiaoxian);
		return chamber;
	}

	/**
	 * 大星, 金魂 and 士魂 gather five rows, while the three 摄 slots and 火魂 stay empty and so become
	 * empty lists. Columns 7 to 10 come from 奴仆.
	 */
	public static Chamber createRelationshipChamber(ZiWei ziwei) {
		String[][] gws = ziwei.get12宫位数据();

		String daxing = "";
		String jling = "";
		String sling = "";
		String hling = "";
		String jhun = "";
		String shun = "";
		String hhun = "";
		int indexMing = Term.findZiWeiGWIndex(Term.ZiWeiGW.命宫);
		int indexXiong = Term.findZiWeiGWIndex(Term.ZiWeiGW.兄弟);
		int indexJiao = Term.findZiWeiGWIndex(Term.ZiWeiGW.奴仆);
		int indexZinv = Term.findZiWeiGWIndex(Term.ZiWeiGW.子女);
		int indexFumu = Term.findZiWeiGWIndex(Term.ZiWeiGW.父母);

		daxing += gws[indexMing][0] + gws[indexXiong][0] + gws[indexJiao][0] + gws[indexZinv][0] + gws[indexFumu][0];
		jhun += gws[indexMing][4] + gws[indexXiong][4] + gws[indexJiao][4] + gws[indexZinv][4] + gws[indexFumu][4];
		shun += gws[indexMing][5] + gws[indexXiong][5] + gws[indexJiao][5] + gws[indexZinv][5] + gws[indexFumu][5];

		String xiaoxing = gws[indexJiao][7]; // 7小星
		String liu = gws[indexJiao][8]; // 8流神
		String daxian = gws[indexJiao][9]; // 9大限
		String xiaoxian = gws[indexJiao][10]; // 10小限

		String[] strs = new String[] { daxing, jling, sling, hling, jhun, shun, hhun, xiaoxing, liu, daxian, xiaoxian };
		List[] stars = stringToStar(strs);
		Chamber chamber = new Chamber();
		chamber.setStars(stars);
		chamber.setType(Chamber.Type.Relationship);
		chamber.setExtremityAgeRange(daxian);
		chamber.setLimitationYear(xiaoxian);
		return chamber;
	}

	/**
	 * The other slots of 福德 are always taken. 大星 also gets 命宫's cell, 火摄 gathers six more rows,
	 * and 火魂 adds 父母 and 兄弟. Columns 7 to 10 come from 福德.
	 */
	public static Chamber createKarmaChamber(ZiWei ziwei) {
		String[][] gws = ziwei.get12宫位数据();
		int index = Term.findZiWeiGWIndex(Term.ZiWeiGW.福德);
		String[] fude = gws[index];

		String daxing = "";
		String hling = "";
		String hhun = "";
		String jling, sling, jhun, shun;
		// the 火 stars of 福德 are only used when it has no 大星
		if (fude[0] != null && fude[0].trim().length() > 0) {
			daxing = fude[0];
			jling = fude[1];
			sling = fude[2];
			jhun = fude[4];
			shun = fude[5];
		} else {
			jling = fude[1];
			sling = fude[2];
			hling = fude[3];
			jhun = fude[4];
			shun = fude[5];
			hhun = fude[6];
		}

		int indexMing = Term.findZiWeiGWIndex(Term.ZiWeiGW.命宫);
		int indexFumu = Term.findZiWeiGWIndex(Term.ZiWeiGW.父母);
		int indexXiong = Term.findZiWeiGWIndex(Term.ZiWeiGW.兄弟);
		int indexFugi = Term.findZiWeiGWIndex(Term.ZiWeiGW.夫妻);
		int indexZinv = Term.findZiWeiGWIndex(Term.ZiWeiGW.子女);
		int indexJie = Term.findZiWeiGWIndex(Term.ZiWeiGW.疾厄);
		int indexCaibo = Term.findZiWeiGWIndex(Term.ZiWeiGW.财帛);
		// Appended in both branches, so when 福德 has no 大星 this slot holds only 命宫's cell.
		daxing += gws[indexMing][0];

		// When 福德 has a 大星, hling is still empty here, so 火摄 comes only from these six rows.
		hling += gws[indexFumu][3] + gws[indexXiong][3] + gws[indexFugi][3] + gws[indexZinv][3] + gws[indexJie][3] + gws[indexCaibo][3];
		
		hhun += gws[indexFumu][6] + gws[indexXiong][6];

		String xiaoxing = fude[7]; // 7小星
		String liu = fude[8]; // 8流神
		String daxian = fude[9]; // 9大限
		String xiaoxian = fude[10]; // 10小限

		String[] strs = new String[] { daxing, jling, sling, hling, jhun, shun, hhun, xiaoxing, liu, daxian, xiaoxian };
		List[] stars = stringToStar(strs);
		Chamber chamber = new Chamber();
		chamber.setStars(stars);
		chamber.setType(Chamber.Type.Karma);
		chamber.setExtremityAgeRange(daxian);
		chamber.setLimitationYear(xiaoxian);
		return chamber;
	}

	// parses "star-brightness-sihua" entries separated by ","; the last two inputs (大限, 小限) are skipped
	public static List<?>[] stringToStar(String[] strings) {
		// Makes two fewer lists than inputs: an 11-entry input gives 9 lists, and the trailing 大限
		// and 小限 strings are never parsed. The input needs at least two entries, or creating the
		// array throws NegativeArraySizeException.
		List[] list = new ArrayList[strings.length - 2];
		for (int k = 0; k < strings.length - 2; k++) {
			// Each slot is a comma list of entries shaped as number-number-number. For example,
			// "3-1-2,5" in slot 0 gives two stars. The first is named by Daxing_en ordinal 3 with
			// Brightness ordinal 1 (RADIANCE) and SiHua ordinal 2. The second has only a name.
			String[] strs = strings[k].split(",");
			List<Star> row = new ArrayList<Star>();
			// A blank first entry skips the whole slot, so both "" and " ,3" give an empty list.
			// Blank later entries are skipped one by one below.
			if (strs != null && strs[0].trim().length() > 0) {
				for (int i = 0; strs != null && i < strs.length; i++) {
					String[] strc = strs[i].split("-");
					if (strc == null || strc[0] == null || strc[0].trim().length() <= 0) {
						continue;
					}
					// Names are looked up by enum ordinal. A non-numeric value, including one with
					// a leading space, throws NumberFormatException, and an out-of-range number
					// throws ArrayIndexOutOfBoundsException.
					int starInt = Integer.parseInt(strc[0]);
					String starString = null;
					// The slot position picks the enum. Any k above 8, which only longer inputs
					// reach, leaves the name null.
					switch (k) {
					case 0:
						starString = Term.Daxing_en.values()[starInt].toString();
						break;
					case 1:
					case 2:
					case 3:
						starString = Term.Ling_en.values()[starInt].toString();
						break;
					case 4:
					case 5:
					case 6:
						starString = Term.Hun_en.values()[starInt].toString();
						break;
					case 7:
						starString = Term.Xiao_en.values()[starInt].toString();
						break;
					case 8:
						starString = Term.Liu_en.values()[starInt].toString();
						break;
					}
					Star star = new Star();
					star.setName(starString);
					// Brightness and SiHua are optional. "5" or "5-" sets neither, and "5--2" sets
					// only the SiHua, because the empty middle part fails this check.
					if (strc.length > 1 && strc[1] != null && strc[1].trim().length() > 0) {
						String brightness = strc[1].trim();
						Star.Brightness starBrightness = Star.Brightness.values()[Integer.parseInt(brightness)];
						star.setBrightness(starBrightness);
					}

					if (strc.length > 2 && strc[2] != null && strc[2].trim().length() > 0) {
						Term.SiHua sihua = Term.SiHua.values()[Integer.parseInt(strc[2])];
						star.setSihua(sihua);
					}
					row.add(star);
				}
			}
			// Every slot gets a list, possibly empty, so no element of the result is null.
			list[k] = row;
		}
		return list;
	}
}
