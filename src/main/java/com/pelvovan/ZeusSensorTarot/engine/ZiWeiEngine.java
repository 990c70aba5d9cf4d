/*
 * Builds a chart as text: each method works out palace positions from a birth stem and branch,
 * lunar month and day, hour branch, birth year, gender or a flowing-year branch, and writes
 * numeric codes into the inherited grid stars, whose first index is one of twelve palaces and
 * whose second index is a column. Most methods append a code plus a comma, so a cell grows into a
 * list such as "4,25,", while a few assign a whole cell and overwrite it. Results also go into
 * inherited fields such as minggong, wuhangju, yinyang and zidou that later methods read, so
 * setMingGong must run before setWuHangJu and set大限, setWuHangJu and setYinYang before set大限 and
 * set长生十二星, and set月小星 before set流年斗君. set加亮度和四化 rewrites columns 0 to 6 and drops codes of 14 and
 * up, so it belongs after every step that fills those columns.
 */
package com.pelvovan.ZeusSensorTarot.engine;

import static com.pelvovan.ZeusSensorTarot.engine.Term.findDizi;
import static com.pelvovan.ZeusSensorTarot.engine.Term.findDiziIndex;
import static com.pelvovan.ZeusSensorTarot.engine.Term.findWuHangJuIndex;

import com.pelvovan.ZeusSensorTarot.engine.Term.Dizi;
import com.pelvovan.ZeusSensorTarot.engine.Term.TianGan;
import com.pelvovan.ZeusSensorTarot.engine.Term.WuHangJu;
import com.pelvovan.ZeusSensorTarot.engine.Term.YinYang;
import com.pelvovan.ZeusSensorTarot.engine.Term.ZiWeiGW;

import java.util.GregorianCalendar;

/**
 * Declares no fields of its own; stars, the twelve palace stems, minggong and every other
 * non-local value read or written here are inherited from ZiWeiVar.
 */
public class ZiWeiEngine extends ZiWeiVar {

    /**
     * 依年干安十二宫宫干
     */
    public void setTiangan(TianGan YT) {

        // The ten stems form five pairs, and each pair fixes the stem of the 寅 palace; each
        // following palace takes the next stem in cycle order, so zitiangan and choutiangan repeat
        // the stems of 寅 and 卯. For 甲 or 己 the run starts 丙, 丁, 戊, and each next pair starts two
        // stems later (戊, 庚, 壬, 甲). The five tests never overlap, so at most one block runs, and a
        // null stem leaves all twelve fields unchanged.
        if (YT == TianGan.甲 || YT == TianGan.己) {
            yintiangan = TianGan.丙;
            maotiangan = TianGan.丁;
            chentiangan = TianGan.戊;
            sitiangan = TianGan.己;
            wutiangan = TianGan.庚;
            meitiangan = TianGan.辛;
            shentiangan = TianGan.壬;
            youtiangan = TianGan.癸;
            shutiangan = TianGan.甲;
            haitiangan = TianGan.乙;
            zitiangan = TianGan.丙;
            choutiangan = TianGan.丁;
        }
        if (YT == TianGan.乙 || YT == TianGan.庚) {
            yintiangan = TianGan.戊;
            maotiangan = TianGan.己;
            chentiangan = TianGan.庚;
            sitiangan = TianGan.辛;
            wutiangan = TianGan.壬;
            meitiangan = TianGan.癸;
            shentiangan = TianGan.甲;
            youtiangan = TianGan.乙;
            shutiangan = TianGan.丙;
            haitiangan = TianGan.丁;
            zitiangan = TianGan.戊;
            choutiangan = TianGan.己;
        }
        if (YT == TianGan.丙 || YT == TianGan.辛) {
            yintiangan = TianGan.庚;
            maotiangan = TianGan.辛;
            chentiangan = TianGan.壬;
            sitiangan = TianGan.癸;
            wutiangan = TianGan.甲;
            meitiangan = TianGan.乙;
            shentiangan = TianGan.丙;
            youtiangan = TianGan.丁;
            shutiangan = TianGan.戊;
            haitiangan = TianGan.己;
            zitiangan = TianGan.庚;
            choutiangan = TianGan.辛;

        }
        if (YT == TianGan.丁 || YT == TianGan.壬) {
            yintiangan = TianGan.壬;
            maotiangan = TianGan.癸;
            chentiangan = TianGan.甲;
            sitiangan = TianGan.乙;
            wutiangan = TianGan.丙;
            meitiangan = TianGan.丁;
            shentiangan = TianGan.戊;
            youtiangan = TianGan.己;
            shutiangan = TianGan.庚;
            haitiangan = TianGan.辛;
            zitiangan = TianGan.壬;
            choutiangan = TianGan.癸;
        }
        if (YT == TianGan.戊 || YT == TianGan.癸) {
            yintiangan = TianGan.甲;
            maotiangan = TianGan.乙;
            chentiangan = TianGan.丙;
            sitiangan = TianGan.丁;
            wutiangan = TianGan.戊;
            meitiangan = TianGan.己;
            shentiangan = TianGan.庚;
            youtiangan = TianGan.辛;
            shutiangan = TianGan.壬;
            haitiangan = TianGan.癸;
            zitiangan = TianGan.甲;
            choutiangan = TianGan.乙;
        }
    }

    /**
     * 命宫地支
     */
    public void setMingGong(int oldmonth, Dizi TD, String pantype, Dizi LYD) {
        int mingZuNum;
        int index;
        int j;
        int k;
        Dizi mingtype;
        Dizi[] diziGw;
        ZiWeiGW[] gw;
        Dizi[] dizis;
        // 减1是因为数组以0开始，而月份是1开始
        mingZuNum = oldmonth - 1;
        index = findDiziIndex(TD);

        // MingTable is indexed by hour-branch index, then by month - 1, so oldmonth must be 1 to
        // 12; the result is the birth life palace and stays in minggong whatever chart type is
        // asked for.
        minggong = ZiWeiConstants.MingTable[index][mingZuNum];
        // 如果是流命，以流年地支排盘
        if ("ming".equalsIgnoreCase(pantype)) {
            mingtype = minggong;
        } else {
            mingtype = LYD;
        }

        index = findDiziIndex(mingtype);
        // 排十二宫位
        ZiWeiGW[] ziweiGws = ZiWeiGW.values();
        gw = new ZiWeiGW[12];
        int ziweiGwsLength = ziweiGws.length;
        // gw[j] takes the ZiWeiGW constant at index - j, wrapping below zero with one subtraction,
        // so the ring runs backwards from the anchor: with index 2, gw[0] to gw[3] are constants
        // 2, 1, 0 and then the last constant.
        for (j = 0; j < gw.length; j++) {
            k = index + ziweiGwsLength - j;

            if (k >= ziweiGwsLength)
                k -= ziweiGwsLength;

            gw[j] = ziweiGws[k];
        }

        // 安宫位线
        dizis = Dizi.values();
        diziGw = new Dizi[ziweiGwsLength];
        // diziGw is filled the same way from the Dizi constants, so diziGw[j] is the branch j
        // steps back from the anchor branch; its length follows the ZiWeiGW count, not the Dizi
        // count.
        for (j = 0; j < diziGw.length; j++) {
            k = (dizis.length + index) - j;
            if (k >= dizis.length)
                k -= dizis.length;

            diziGw[j] = dizis[k];
        }

        // mingzhu follows the birth palace minggong, not the chart anchor, and branches mirrored
        // about 子 and 午 share a name, e.g. 丑 and 亥 both give "JuMen"; a value outside these twelve
        // tests leaves mingzhu unchanged.
        if (minggong == Dizi.子)
            mingzhu = "TanLang";
        if (minggong == Dizi.丑)
            mingzhu = "JuMen";
        if (minggong == Dizi.寅)
            mingzhu = "LunCun";
        if (minggong == Dizi.卯)
            mingzhu = "WenQu";
        if (minggong == Dizi.辰)
            mingzhu = "LianZhen";
        if (minggong == Dizi.巳)
            mingzhu = "WuQu";
        if (minggong == Dizi.午)
            mingzhu = "PoJun";
        if (minggong == Dizi.未)
            mingzhu = "WuQu";
        if (minggong == Dizi.申)
            mingzhu = "LianZhen";
        if (minggong == Dizi.酉)
            mingzhu = "WenQu";
        if (minggong == Dizi.戍)
            mingzhu = "LunCun";
        if (minggong == Dizi.亥)
            mingzhu = "JuMen";

        // Both arrays are stored only at the end, after they are fully built.
        this.ziweiGW = gw;
        this.diziGW = diziGw;
    }

    /**
     * 安身宫，并安天寿星
     */
    public void setShenGong(int oldmonth, Dizi TD, int nianzhiNumber) {

        // 取相对应月数的数字，因为Array是从0开始记算，故需减去1
        int shenZuNum = oldmonth - 1;
        // Month 1 reads column 11 of ShenTable rather than column 0; months 2 to 12 read column
        // month - 1.
        if (shenZuNum == 0)
            shenZuNum = 11;
        // 取出生支数字
        int index = findDiziIndex(TD);

        // shengong is looked up by hour-branch row and month column; its branch index plus the
        // year-branch number then gives the 天寿 palace, which setTianshou marks with code 23 in
        // column 3.
        shengong = ZiWeiConstants.ShenTable[index][shenZuNum];
        int shengongNumber = findDiziIndex(shengong);
        int tiansounumber = getTianshouNumber(shengongNumber, nianzhiNumber);
        // 安上天寿星
        setTianshou(tiansounumber);
    }

    /**
     * 推算五行局
     */
    public void setWuHangJu(TianGan YT) {

        // Reads the minggong field, so setMingGong has to run first. Each stem pair selects a row
        // and palace branches are taken two at a time, e.g. 甲 or 己 with minggong 寅 or 卯 gives 火六局.
        // If YT or minggong matches none of the tests, null included, wuhangju keeps its earlier
        // value.
        if (YT == TianGan.甲 || YT == TianGan.己) {
            if (minggong == Dizi.子 || minggong == Dizi.丑) {
                wuhangju = WuHangJu.水二局;
            }
            if (minggong == Dizi.寅 || minggong == Dizi.卯) {
                wuhangju = WuHangJu.火六局;
            }
            if (minggong == Dizi.辰 || minggong == Dizi.巳) {
                wuhangju = WuHangJu.木三局;
            }
            if (minggong == Dizi.午 || minggong == Dizi.未) {
                wuhangju = WuHangJu.土五局;
            }
            if (minggong == Dizi.申 || minggong == Dizi.酉) {
                wuhangju = WuHangJu.金四局;
            }
            if (minggong == Dizi.戍 || minggong == Dizi.亥) {
                wuhangju = WuHangJu.火六局;
            }
        }
        if (YT == TianGan.乙 || YT == TianGan.庚) {
            if (minggong == Dizi.子 || minggong == Dizi.丑) {
                wuhangju = WuHangJu.火六局;
            }
            if (minggong == Dizi.寅 || minggong == Dizi.卯) {
                wuhangju = WuHangJu.土五局;
            }
            if (minggong == Dizi.辰 || minggong == Dizi.巳) {
                wuhangju = WuHangJu.金四局;
            }
            if (minggong == Dizi.午 || minggong == Dizi.未) {
                wuhangju = WuHangJu.木三局;
            }
            if (minggong == Dizi.申 || minggong == Dizi.酉) {
                wuhangju = WuHangJu.水二局;
            }
            if (minggong == Dizi.戍 || minggong == Dizi.亥) {
                wuhangju = WuHangJu.土五局;
            }
        }
        if (YT == TianGan.丙 || YT == TianGan.辛) {
            if (minggong == Dizi.子 || minggong == Dizi.丑) {
                wuhangju = WuHangJu.土五局;
            }
            if (minggong == Dizi.寅 || minggong == Dizi.卯) {
                wuhangju = WuHangJu.木三局;
            }
            if (minggong == Dizi.辰 || minggong == Dizi.巳) {
                wuhangju = WuHangJu.水二局;
            }
            if (minggong == Dizi.午 || minggong == Dizi.未) {
                wuhangju = WuHangJu.金四局;
            }
            if (minggong == Dizi.申 || minggong == Dizi.酉) {
                wuhangju = WuHangJu.火六局;
            }
            if (minggong == Dizi.戍 || minggong == Dizi.亥) {
                wuhangju = WuHangJu.木三局;
            }
        }
        if (YT == TianGan.丁 || YT == TianGan.壬) {
            if (minggong == Dizi.子 || minggong == Dizi.丑) {
                wuhangju = WuHangJu.木三局;
            }
            if (minggong == Dizi.寅 || minggong == Dizi.卯) {
                wuhangju = WuHangJu.金四局;
            }
            if (minggong == Dizi.辰 || minggong == Dizi.巳) {
                wuhangju = WuHangJu.火六局;
            }
            if (minggong == Dizi.午 || minggong == Dizi.未) {
                wuhangju = WuHangJu.水二局;
            }
            if (minggong == Dizi.申 || minggong == Dizi.酉) {
                wuhangju = WuHangJu.土五局;
            }
            if (minggong == Dizi.戍 || minggong == Dizi.亥) {
                wuhangju = WuHangJu.金四局;
            }
        }
        if (YT == TianGan.戊 || YT == TianGan.癸) {
            if (minggong == Dizi.子 || minggong == Dizi.丑) {
                wuhangju = WuHangJu.金四局;
            }
            if (minggong == Dizi.寅 || minggong == Dizi.卯) {
                wuhangju = WuHangJu.水二局;
            }
            if (minggong == Dizi.辰 || minggong == Dizi.巳) {
                wuhangju = WuHangJu.土五局;
            }
            if (minggong == Dizi.午 || minggong == Dizi.未) {
                wuhangju = WuHangJu.火六局;
            }
            if (minggong == Dizi.申 || minggong == Dizi.酉) {
                wuhangju = WuHangJu.木三局;
            }
            if (minggong == Dizi.戍 || minggong == Dizi.亥) {
                wuhangju = WuHangJu.水二局;
            }
        }
    }

    /**
     * 依出生月安月系小星，再依生日推三台、八座，并定子年斗君
     */
    public void set月小星(Dizi YD, int oldmonth, int oldday) {
        // 以月份查表
        int month = oldmonth - 1;
        // One row per lunar month; column j holds the palace for the j-th placement below, every
        // value lies in 0..11, and oldmonth must be 1 to 12 to pick a row.
        int[][] table = new int[12][];
        table[0] = new int[]{4, 10, 1, 8, 8, 5, 9, 10, 2};
        table[1] = new int[]{5, 9, 2, 5, 8, 8, 10, 5, 0};
        table[2] = new int[]{6, 8, 3, 2, 10, 2, 11, 8, 10};
        table[3] = new int[]{7, 7, 4, 11, 10, 11, 0, 2, 8};
        table[4] = new int[]{8, 6, 5, 8, 0, 5, 1, 7, 6};
        table[5] = new int[]{9, 5, 6, 5, 0, 8, 2, 3, 4};
        table[6] = new int[]{10, 4, 7, 2, 2, 2, 3, 11, 2};
        table[7] = new int[]{11, 3, 8, 11, 2, 11, 4, 7, 0};
        table[8] = new int[]{0, 2, 9, 8, 4, 5, 5, 2, 10};
        table[9] = new int[]{1, 1, 10, 5, 4, 8, 6, 6, 8};
        table[10] = new int[]{2, 0, 11, 2, 6, 2, 7, 10, 6};
        table[11] = new int[]{3, 11, 0, 11, 6, 11, 8, 2, 4};
        // 依月份安月系小星
        stars[table[month][0]][4] += "2,"; // 左辅
        stars[table[month][1]][4] += "3,"; // 右弼
        // All placements append, so a palace hit by two columns of the same row keeps both codes:
        // in row 0, columns 3 and 4 are both 8, so palace 8 in column 3 gets "29," and "11,".
        stars[table[month][2]][3] += "18,";
        stars[table[month][3]][3] += "29,";
        stars[table[month][4]][3] += "11,";
        stars[table[month][5]][3] += "28,";
        stars[table[month][6]][3] += "17,";
        stars[table[month][7]][3] += "30,";
        stars[table[month][8]][3] += "6,";

        // 依生日推三台、八座
        int santainumber = setShunBirthdayNumber(table[month][0],
                oldday);
        int bazuonumber = setbazuonumber(table[month][1],
                oldday);
        // 安三台、八座
        setSantai(santainumber);
        setBazuo(bazuonumber);

        // 算斗君
        int YDIndex = findDiziIndex(YD);
        // 斗君 is (YDIndex - month) wrapped into 0..11: 12 - month lies in 1..12 and a 12 becomes 0,
        // then adding YDIndex needs one more wrap. For oldmonth 3 and YDIndex 5, k = 10 + 5 - 12 =
        // 3. set流年斗君 later reads the result from zidou.
        int k = 12 - month;
        if (k >= 12) {
            k -= 12;
        }
        k += YDIndex;
        if (k >= 12) {
            k -= 12;
        }
        zidou = Dizi.values()[k];
    }

    /**
     * 创造阴阳二类
     */
    public void setYinYang(TianGan YT) {
        // Five stems give Yang and the other five Yin; a null stem hits neither test and leaves
        // yinyang as it was, which set大限 and set长生十二星 then read.
        if ((YT == TianGan.甲) || (YT == TianGan.丙) || (YT == TianGan.戊)
                || (YT == TianGan.庚) || (YT == TianGan.壬)) {

            yinyang = YinYang.Yang;
        }
        if ((YT == TianGan.乙) || (YT == TianGan.丁) || (YT == TianGan.己)
                || (YT == TianGan.辛) || (YT == TianGan.癸)) {

            yinyang = YinYang.Yin;
        }
    }

    /**
     * 运算顺、铃、猾
     */
    public void set_shun_hling_hhun(Dizi TD) {
        // Each step to the next branch in test order moves the column-5 code 6 one palace back and
        // the column-3 code 31 and column-6 code 19 one palace forward: for 子 they sit at 11, 6
        // and 2, for 丑 at 10, 7 and 3. At most one block runs; any other value writes nothing.
        if (TD == Dizi.子) {
            stars[11][5] += "6,"; // hling
            stars[6][3] += "31,"; // 顺
            stars[2][6] += "19,"; // hhun
        }
        if (TD == Dizi.丑) {
            stars[10][5] += "6,"; // hling
            stars[7][3] += "31,"; // 顺
            stars[3][6] += "19,"; // hhun
        }
        if (TD == Dizi.寅) {
            stars[9][5] += "6,"; // hling
            stars[8][3] += "31,"; // 顺
            stars[4][6] += "19,"; // hhun
        }
        if (TD == Dizi.卯) {
            stars[8][5] += "6,"; // hling
            stars[9][3] += "31,"; // 顺
            stars[5][6] += "19,"; // hhun
        }
        if (TD == Dizi.辰) {
            stars[7][5] += "6,"; // hling
            stars[10][3] += "31,"; // 顺
            stars[6][6] += "19,"; // hhun
        }
        if (TD == Dizi.巳) {
            stars[6][5] += "6,"; // hling
            stars[11][3] += "31,"; // 顺
            stars[7][6] += "19,"; // hhun
        }
        if (TD == Dizi.午) {
            stars[5][5] += "6,"; // hling
            stars[0][3] += "31,"; // 顺
            stars[8][6] += "19,"; // hhun
        }
        if (TD == Dizi.未) {
            stars[4][5] += "6,"; // hling
            stars[1][3] += "31,"; // 顺
            stars[9][6] += "19,"; // hhun
        }
        if (TD == Dizi.申) {
            stars[3][5] += "6,"; // hling
            stars[2][3] += "31,"; // 顺
            stars[10][6] += "19,"; // hhun
        }
        if (TD == Dizi.酉) {
            stars[2][5] += "6,"; // hling
            stars[3][3] += "31,"; // 顺
            stars[11][6] += "19,"; // hhun
        }
        if (TD == Dizi.戍) {
            stars[1][5] += "6,"; // hling
            stars[4][3] += "31,"; // 顺
            stars[0][6] += "19,"; // hhun
        }
        if (TD == Dizi.亥) {
            stars[0][5] += "6,"; // hling
            stars[5][3] += "31,"; // 顺
            stars[1][6] += "19,"; // hhun
        }
    }

    /**
     * 依年干（及年支）安年干系小星
     */

    public void set年干小星(TianGan YT, Dizi YD) {

        // Each stem writes nine fixed codes, then code 12 into column 3 of two adjacent palaces
        // picked by the year branch, moving two palaces back per branch tested (for 甲, 子 gives 10
        // and 11, 寅 gives 0 and 1). Each block tests only six branches, so e.g. 丑 with 甲 adds no
        // code 12. Two placements can share a cell, as with 戊, where palace 3 column 3 gets both
        // 25 and 26.
        if (YT == TianGan.甲) {

            // The code 4 written to column 3 here is what set博士十二星 searches for to find its
            // starting palace, so this method has to run before it.
            stars[2][3] += "4,";
            stars[3][5] += "4,";
            stars[1][5] += "5,";
            stars[1][1] += "0,";
            stars[7][1] += "1,";
            stars[7][3] += "25,";
            stars[9][3] += "26,";
            stars[5][3] += "15,";
            stars[8][6] += "17,";
            if (YD == Dizi.子) {
                stars[10][3] += "12,";
                stars[11][3] += "12,";
            }
            if (YD == Dizi.戍) {
                stars[8][3] += "12,";
                stars[9][3] += "12,";
            }
            if (YD == Dizi.申) {
                stars[6][3] += "12,";
                stars[7][3] += "12,";
            }
            if (YD == Dizi.午) {
                stars[4][3] += "12,";
                stars[5][3] += "12,";
            }
            if (YD == Dizi.辰) {
                stars[2][3] += "12,";
                stars[3][3] += "12,";
            }
            if (YD == Dizi.寅) {
                stars[0][3] += "12,";
                stars[1][3] += "12,";
            }
        }
        if (YT == TianGan.乙) {

            stars[3][3] += "4,";
            stars[4][5] += "4,";
            stars[2][5] += "5,";
            stars[0][1] += "0,";
            stars[8][1] += "1,";
            stars[4][3] += "25,";
            stars[8][3] += "26,";
            stars[6][3] += "15,";
            stars[6][6] += "17,";
            if (YD == Dizi.丑) {
                stars[10][3] += "12,";
                stars[11][3] += "12,";
            }
            if (YD == Dizi.亥) {
                stars[8][3] += "12,";
                stars[9][3] += "12,";
            }
            if (YD == Dizi.酉) {
                stars[6][3] += "12,";
                stars[7][3] += "12,";
            }
            if (YD == Dizi.未) {
                stars[4][3] += "12,";
                stars[5][3] += "12,";
            }
            if (YD == Dizi.巳) {
                stars[2][3] += "12,";
                stars[3][3] += "12,";
            }
            if (YD == Dizi.卯) {
                stars[0][3] += "12,";
                stars[1][3] += "12,";
            }
        }
        if (YT == TianGan.丙) {

            stars[5][3] += "4,";
            stars[6][5] += "4,";
            stars[4][5] += "5,";
            stars[11][1] += "0,";
            stars[9][1] += "1,";
            stars[5][3] += "25,";
            stars[0][3] += "26,";
            stars[0][3] += "15,";
            stars[4][6] += "17,";
            if (YD == Dizi.寅) {
                stars[10][3] += "12,";
                stars[11][3] += "12,";
            }
            if (YD == Dizi.子) {
                stars[8][3] += "12,";
                stars[9][3] += "12,";
            }
            if (YD == Dizi.戍) {
                stars[6][3] += "12,";
                stars[7][3] += "12,";
            }
            if (YD == Dizi.申) {
                stars[4][3] += "12,";
                stars[5][3] += "12,";
            }
            if (YD == Dizi.午) {
                stars[2][3] += "12,";
                stars[3][3] += "12,";
            }
            if (YD == Dizi.辰) {
                stars[0][3] += "12,";
                stars[1][3] += "12,";
            }
        }
        if (YT == TianGan.丁) {

            stars[6][3] += "4,";
            stars[7][5] += "4,";
            stars[5][5] += "5,";
            stars[11][1] += "0,";
            stars[9][1] += "1,";
            stars[2][3] += "25,";
            stars[11][3] += "26,";
            stars[5][3] += "15,";
            stars[2][6] += "17,";
            if (YD == Dizi.卯) {
                stars[10][3] += "12,";
                stars[11][3] += "12,";
            }
            if (YD == Dizi.丑) {
                stars[8][3] += "12,";
                stars[9][3] += "12,";
            }
            if (YD == Dizi.亥) {
                stars[6][3] += "12,";
                stars[7][3] += "12,";
            }
            if (YD == Dizi.酉) {
                stars[4][3] += "12,";
                stars[5][3] += "12,";
            }
            if (YD == Dizi.未) {
                stars[2][3] += "12,";
                stars[3][3] += "12,";
            }
            if (YD == Dizi.巳) {
                stars[0][3] += "12,";
                stars[1][3] += "12,";
            }
        }
        if (YT == TianGan.戊) {

            stars[5][3] += "4,";
            stars[6][5] += "4,";
            stars[4][5] += "5,";
            stars[1][1] += "0,";
            stars[7][1] += "1,";
            stars[3][3] += "25,";
            stars[3][3] += "26,";
            stars[6][3] += "15,";
            stars[0][6] += "17,";
            if (YD == Dizi.辰) {
                stars[10][3] += "12,";
                stars[11][3] += "12,";
            }
            if (YD == Dizi.寅) {
                stars[8][3] += "12,";
                stars[9][3] += "12,";
            }
            if (YD == Dizi.子) {
                stars[6][3] += "12,";
                stars[7][3] += "12,";
            }
            if (YD == Dizi.戍) {
                stars[4][3] += "12,";
                stars[5][3] += "12,";
            }
            if (YD == Dizi.申) {
                stars[2][3] += "12,";
                stars[3][3] += "12,";
            }
            if (YD == Dizi.午) {
                stars[0][3] += "12,";
                stars[1][3] += "12,";
            }
        }
        if (YT == TianGan.己) {

            stars[6][3] += "4,";
            stars[7][5] += "4,";
            stars[5][5] += "5,";
            stars[0][1] += "0,";
            stars[8][1] += "1,";
            stars[9][3] += "25,";
            stars[2][3] += "26,";
            stars[8][3] += "15,";
            stars[9][6] += "17,";
            if (YD == Dizi.巳) {
                stars[10][3] += "12,";
                stars[11][3] += "12,";
            }
            if (YD == Dizi.卯) {
                stars[8][3] += "12,";
                stars[9][3] += "12,";
            }
            if (YD == Dizi.丑) {
                stars[6][3] += "12,";
                stars[7][3] += "12,";
            }
            if (YD == Dizi.亥) {
                stars[4][3] += "12,";
                stars[5][3] += "12,";
            }
            if (YD == Dizi.酉) {
                stars[2][3] += "12,";
                stars[3][3] += "12,";
            }
            if (YD == Dizi.未) {
                stars[0][3] += "12,";
                stars[1][3] += "12,";
            }
        }
        if (YT == TianGan.庚) {

            stars[8][3] += "4,";
            stars[9][5] += "4,";
            stars[7][5] += "5,";
            stars[1][1] += "0,";
            stars[7][1] += "1,";
            stars[11][3] += "25,";
            stars[6][3] += "26,";
            stars[2][3] += "15,";
            stars[7][6] += "17,";
            if (YD == Dizi.午) {
                stars[10][3] += "12,";
                stars[11][3] += "12,";
            }
            if (YD == Dizi.辰) {
                stars[8][3] += "12,";
                stars[9][3] += "12,";
            }
            if (YD == Dizi.寅) {
                stars[6][3] += "12,";
                stars[7][3] += "12,";
            }
            if (YD == Dizi.子) {
                stars[4][3] += "12,";
                stars[5][3] += "12,";
            }
            if (YD == Dizi.戍) {
                stars[2][3] += "12,";
                stars[3][3] += "12,";
            }
            if (YD == Dizi.申) {
                stars[0][3] += "12,";
                stars[1][3] += "12,";
            }
        }
        if (YT == TianGan.辛) {

            stars[9][3] += "4,";
            stars[10][5] += "4,";
            stars[8][5] += "5,";
            stars[6][1] += "0,";
            stars[2][1] += "1,";
            stars[9][3] += "25,";
            stars[5][3] += "26,";
            stars[6][3] += "15,";
            stars[5][6] += "17,";
            if (YD == Dizi.未) {
                stars[10][3] += "12,";
                stars[11][3] += "12,";
            }
            if (YD == Dizi.巳) {
                stars[8][3] += "12,";
                stars[9][3] += "12,";
            }
            if (YD == Dizi.卯) {
                stars[6][3] += "12,";
                stars[7][3] += "12,";
            }
            if (YD == Dizi.丑) {
                stars[4][3] += "12,";
                stars[5][3] += "12,";
            }
            if (YD == Dizi.亥) {
                stars[2][3] += "12,";
                stars[3][3] += "12,";
            }
            if (YD == Dizi.酉) {
                stars[0][3] += "12,";
                stars[1][3] += "12,";
            }
        }
        if (YT == TianGan.壬) {

            stars[11][3] += "4,";
            stars[0][5] += "4,";
            stars[10][5] += "5,";
            stars[3][1] += "0,";
            stars[5][1] += "1,";
            stars[10][3] += "25,";
            stars[6][3] += "26,";
            stars[9][3] += "15,";
            stars[3][6] += "17,";
            if (YD == Dizi.申) {
                stars[10][3] += "12,";
                stars[11][3] += "12,";
            }
            if (YD == Dizi.午) {
                stars[8][3] += "12,";
                stars[9][3] += "12,";
            }
            if (YD == Dizi.辰) {
                stars[6][3] += "12,";
                stars[7][3] += "12,";
            }
            if (YD == Dizi.寅) {
                stars[4][3] += "12,";
                stars[5][3] += "12,";
            }
            if (YD == Dizi.子) {
                stars[2][3] += "12,";
                stars[3][3] += "12,";
            }
            if (YD == Dizi.戍) {
                stars[0][3] += "12,";
                stars[1][3] += "12,";
            }
        }
        if (YT == TianGan.癸) {

            stars[0][3] += "4,";
            stars[1][5] += "4,";
            stars[11][5] += "5,";
            stars[3][1] += "0,";
            stars[5][1] += "1,";
            stars[6][3] += "25,";
            stars[5][3] += "26,";
            stars[11][3] += "15,";
            stars[1][6] += "17,";
            if (YD == Dizi.酉) {
                stars[10][3] += "12,";
                stars[11][3] += "12,";
            }
            if (YD == Dizi.未) {
                stars[8][3] += "12,";
                stars[9][3] += "12,";
            }
            if (YD == Dizi.巳) {
                stars[6][3] += "12,";
                stars[7][3] += "12,";
            }
            if (YD == Dizi.卯) {
                stars[4][3] += "12,";
                stars[5][3] += "12,";
            }
            if (YD == Dizi.丑) {
                stars[2][3] += "12,";
                stars[3][3] += "12,";
            }
            if (YD == Dizi.亥) {
                stars[0][3] += "12,";
                stars[1][3] += "12,";
            }
        }
    }

    /**
     * 依时支安文昌、文曲、地劫，依年支与时支安火星、铃星，并推恩光、天贵
     */
    public void set时年小星文昌文曲地劫(Dizi TD, Dizi YD, int oldday) {
        int star1 = 10;
        int star2 = 4;
        int star3;
        int star5;
        int diziIndex = findDiziIndex(TD);
        int diziLength = Term.DiziSize; //总共12个地支
        // 文昌 sits at 10 minus the hour index and 文曲 at 4 plus it, each wrapped into 0..11, and 地劫
        // one palace before the hour branch; for hour index 3 they land on palaces 7, 7 and 2.
        star1 -= diziIndex;
        if (star1 < 0) {
            star1 += diziLength;
        }
        star2 += diziIndex;
        if (star2 >= diziLength) {
            star2 -= diziLength;
        }
        star3 = diziIndex - 1;
        if (star3 < 0) {
            star3 += diziLength;
        }

        // 文昌
        stars[star1][4] += "0,";
        // 文曲
        stars[star2][4] += "1,";
        // 地劫
        stars[star3][5] += "7,";

        // 依文昌、文曲所在宫位推恩光、天贵
        star1 = setShunBirthdayNumber(star1, oldday);
        if (star1 == 0)
            star1 = 11;
        else
            star1 -= 1;
        star2 = setShunBirthdayNumber(star2, oldday);
        if (star2 == 0)
            star2 = 11;
        else
            star2 -= 1;
        // 火星、铃星
        if (YD == Dizi.寅 || YD == Dizi.午 || YD == Dizi.戍) {
            star5 = diziIndex + 1;
            if (star5 >= diziLength)
                star5 -= diziLength;
            stars[star5][2] += "2,";
            star5 = diziIndex + 3;
            if (star5 >= diziLength)
                star5 -= diziLength;
            stars[star5][2] += "2,";
        } else if (YD == Dizi.申 || YD == Dizi.子 || YD == Dizi.辰) {
            star5 = diziIndex + 2;
            if (star5 >= diziLength)
                star5 -= diziLength;
            stars[star5][2] += "2,";
            star5 = diziIndex + 10;
            if (star5 >= diziLength)
                star5 -= diziLength;
            stars[star5][2] += "2,";
        } else if (YD == Dizi.巳 || YD == Dizi.酉 || YD == Dizi.丑) {
            star5 = diziIndex + 3;
            if (star5 >= diziLength)
                star5 -= diziLength;
            stars[star5][2] += "2,";
            star5 = diziIndex + 10;
            if (star5 >= diziLength)
                star5 -= diziLength;
            stars[star5][2] += "2,";
        } else if (YD == Dizi.亥 || YD == Dizi.卯 || YD == Dizi.未) {
            star5 = diziIndex + 9;
            if (star5 >= diziLength)
                star5 -= diziLength;
            stars[star5][2] += "2,";
            star5 = diziIndex + 10;
            if (star5 >= diziLength)
                star5 -= diziLength;
            stars[star5][2] += "2,";
        }

        setEnguang(star1);
        setTiangui(star2);
    }

    /**
     * 由身宫与年支推天寿星所在宫位
     */
    public int getTianshouNumber(int shengongNumber, int nianzhiNumber) {
        // For inputs in 0..11 both branches yield (shengongNumber + nianzhiNumber) mod 12: when
        // shengong is not larger the sum is reduced once it reaches 12, otherwise cha is the
        // distance from shengong up to 12 and nianzhi past that distance is the answer. For
        // shengong 10 and nianzhi 5, cha = 2 and the result is 3, the same as 15 mod 12.
        int j;
        if (shengongNumber < nianzhiNumber || shengongNumber == nianzhiNumber) {
            j = shengongNumber + nianzhiNumber;
            if (j > 12 || j == 12) {
                if (j == 12) {
                    j = 0;
                } else {
                    j = j % 12;
                }
            }
        } else {
            int cha = 12 - shengongNumber;
            if (nianzhiNumber >= cha) {
                if (nianzhiNumber == cha) {
                    j = 0;
                } else {
                    j = nianzhiNumber - cha;
                }
            } else {
                j = (shengongNumber + nianzhiNumber);
            }
        }
        return j;
    }

    /**
     * 安天寿星
     */
    public void setTianshou(int Tianshou) {
        // Appends code 23 to column 3; Tianshou must be in 0..11 or the array access throws.
        stars[Tianshou][3] += "23,";
    }

    /**
     * 安大限，依阴阳与性别决定顺逆
     */
    public void set大限(Dizi YD, boolean isMale) {
        int diziSize = Term.DiziSize;
        int minggongIndex = findDiziIndex(minggong);

        // Codes 14 and 16 go to column 3 five and seven palaces after the birth palace, and code
        // 22 goes the year-branch index of palaces after it, each wrapped once into the ring.
        int star1Index = 5;
        int star2Index = 7;

        int k = (minggongIndex + star1Index);
        if (k >= diziSize) {
            k -= diziSize;
        }
        stars[k][3] += "14,";

        k = (minggongIndex + star2Index);
        if (k >= diziSize) {
            k -= diziSize;
        }
        stars[k][3] += "16,";

        int YDindex = findDiziIndex(YD);
        k = (minggongIndex + YDindex);
        if (k >= diziSize) {
            k -= diziSize;
        }
        stars[k][3] += "22,";

        //打出大限顺逆走向
        int countDirection = 1;
        // The ten-year periods run backwards for a Yin male or a Yang female and forwards
        // otherwise, including when yinyang was never set.
        if (((this.yinyang == YinYang.Yin) && isMale)
                || ((this.yinyang == YinYang.Yang) && !isMale)) {
            countDirection = -1;
        }

        //大限起始岁数由五行局决定
        int wuhangjuIndex = findWuHangJuIndex(wuhangju);
        // The first period starts at the 五行局 index plus 2, so index 0 starts at age 2; wuhangju
        // must already be set by setWuHangJu.
        int startYr = wuhangjuIndex + 2;

        //逐宫排大限岁数
        int gwIndex = minggongIndex;
        // Each palace's column 9 is assigned, not appended, a ten-age span, and the next palace in
        // the chosen direction starts ten higher: going backwards from birth palace 3, palace 3
        // gets "2~11", palace 2 "12~21", and palace 4 comes last with "112~121".
        for (int i = 0; i < diziSize; i++) {
            stars[gwIndex][9] = startYr + "~" + (startYr + 9);
            startYr += 10;
            gwIndex += countDirection;
            if (gwIndex >= diziSize) {
                gwIndex -= diziSize;
            }

            if (gwIndex < 0)
                gwIndex += diziSize;
        }
    }

    /**
     * 依年支安年支系小星，并定身主
     */
    public void set年地支星(Dizi YD) {
        // Row = year-branch index; each of the 13 columns gives the palace for one placement below
        // in the same order, and every value lies in 0..11.
        int[][] table = new int[12][];

        table[0] = new int[]{6, 3, 9, 2, 10, 9, 1, 6, 4, 10, 8, 5, 4};
        table[1] = new int[]{7, 2, 8, 2, 10, 6, 2, 5, 5, 9, 9, 1, 1};
        table[2] = new int[]{8, 1, 7, 5, 1, 3, 3, 4, 6, 8, 10, 9, 10};
        table[3] = new int[]{9, 0, 6, 5, 1, 0, 4, 3, 7, 7, 5, 5, 7};
        table[4] = new int[]{10, 11, 5, 5, 1, 9, 5, 2, 8, 6, 6, 1, 4};
        table[5] = new int[]{11, 10, 4, 8, 4, 6, 6, 1, 9, 5, 7, 9, 1};
        table[6] = new int[]{0, 9, 3, 8, 4, 3, 7, 0, 10, 4, 2, 5, 10};
        table[7] = new int[]{1, 8, 2, 8, 4, 0, 8, 11, 11, 3, 3, 1, 7};
        table[8] = new int[]{2, 7, 1, 11, 7, 9, 9, 10, 0, 2, 4, 9, 4};
        table[9] = new int[]{3, 6, 0, 11, 7, 6, 10, 9, 1, 1, 11, 5, 1};
        table[10] = new int[]{4, 5, 11, 11, 7, 3, 11, 8, 2, 0, 0, 1, 10};
        table[11] = new int[]{5, 4, 10, 2, 10, 0, 0, 7, 3, 11, 1, 9, 7};

        // The 身主 names repeat every six entries, so branch indexes six apart share one, e.g. 0 and
        // 6 both give "HuoXing".
        String[] starsArray = {"HuoXing", "TianXiang", "TianLiang",
                "TianTong", "WenChang", "TianJi", "HuoXing",
                "TianXiang", "TianLiang", "TianTong", "WenChang",
                "TianJi"};
        int YDIndex = findDiziIndex(YD);

        stars[table[YDIndex][0]][3] += "20,";
        stars[table[YDIndex][1]][6] += "8,";
        stars[table[YDIndex][2]][3] += "21,";
        stars[table[YDIndex][3]][3] += "8,";
        stars[table[YDIndex][4]][6] += "11,";
        stars[table[YDIndex][5]][6] += "9,";
        stars[table[YDIndex][6]][3] += "13,";
        stars[table[YDIndex][7]][3] += "19,";
        stars[table[YDIndex][8]][3] += "9,";
        stars[table[YDIndex][9]][6] += "12,";
        stars[table[YDIndex][10]][6] += "16,";
        stars[table[YDIndex][11]][6] += "14,";
        stars[table[YDIndex][12]][3] += "10,";

        // 以字串记录身主
        shenzhu = starsArray[YDIndex];
    }

    /**
     * 依流年支安流年小星
     */
    public void set流年支(Dizi LYD) {
        // Each year-branch triple writes a fixed set of codes, mostly into column 7 with two into
        // column 6; the first triple makes twelve placements and each other triple eleven.
        // set博士十二星 assigns column 7 once it finds a start palace, so if it runs after this method
        // these column-7 codes are lost.
        if (LYD == Dizi.寅 || LYD == Dizi.午 || LYD == Dizi.戍) {
            stars[6][7] += "26,";
            stars[7][7] += "2,";
            stars[8][7] += "13,";
            stars[9][7] += "6,";
            stars[11][7] += "1,";
            stars[0][7] += "17,";
            stars[1][7] += "20,";
            stars[2][7] += "25,";
            stars[4][7] += "15,";
            stars[5][7] += "22,";
            stars[6][6] += "13,";
            stars[7][6] += "15,";
        } else if (LYD == Dizi.申 || LYD == Dizi.子 || LYD == Dizi.辰) {
            stars[0][7] += "26,";
            stars[1][7] += "2,";
            stars[2][7] += "13,";
            stars[3][7] += "6,";
            stars[6][7] += "17,";
            stars[7][7] += "20,";
            stars[8][7] += "25,";
            stars[10][7] += "15,";
            stars[11][7] += "22,";
            stars[0][6] += "13,";
            stars[1][6] += "15,";
        } else if (LYD == Dizi.巳 || LYD == Dizi.酉 || LYD == Dizi.丑) {
            stars[9][7] += "26,";
            stars[6][7] += "2,";
            stars[11][7] += "13,";
            stars[0][7] += "6,";
            stars[2][7] += "1,";
            stars[3][7] += "17,";
            stars[4][7] += "20,";
            stars[7][7] += "15,";
            stars[8][7] += "22,";
            stars[9][6] += "13,";
            stars[10][6] += "15,";
        } else if (LYD == Dizi.亥 || LYD == Dizi.卯 || LYD == Dizi.未) {
            stars[3][7] += "26,";
            stars[4][7] += "2,";
            stars[5][7] += "13,";
            stars[8][7] += "1,";
            stars[9][7] += "17,";
            stars[10][7] += "20,";
            stars[11][7] += "25,";
            stars[1][7] += "15,";
            stars[2][7] += "22,";
            stars[3][6] += "13,";
            stars[4][6] += "15,";
        }
    }

    /**
     * 创造流年斗君
     *
     * @param LYD 流年地支
     */
    public void set流年斗君(Dizi LYD) {
        int[] starsArray = {27, 3, 14, 5, 30, 29, 28, 19, 24, 27, 9, 31};

        // 安流年斗君
        int LYDIndex = findDiziIndex(LYD);
        int zidouIndex = findDiziIndex(zidou);
        // 流斗 lies zidou's index of palaces past the flowing-year branch: LYD index 9 with zidou
        // index 5 gives 14 - 12 = 2. zidou comes from set月小星, which therefore has to run first.
        int k = LYDIndex + zidouIndex;
        if (k >= 12) {
            k -= 12;
        }
        liudou = Dizi.values()[k];

        // Entry i lands i + 1 palaces after the flowing-year palace, wrapped once, so with LYD
        // index 11 entry 0 goes to palace 0 and entry 11 to palace 11.
        for (int i = 0; i < 12; i++) {
            int j = LYDIndex + i + 1;
            if (j >= 12) {
                j -= 12;
            }

            // Entry i of the list goes to the i-th palace: entry 9 to column 3, every other entry
            // to column 7.
            if (i == 9) {
                stars[j][3] += starsArray[i] + ",";
            } else {
                stars[j][7] += starsArray[i] + ",";
            }
        }
    }

    /**
     * 先以五行局与出生日查出紫微星所在地支，再由紫微星推算各主星位置
     */
    public void set大星大限四化结果(int oldday) {
        String ziwei = null;

        //准备水二局数据
        String[] shuierju = new String[]{"Chou", "Yin", "Yin", "Mao", "Mao", "Chen", "Chen",
                "Si", "Si", "Wu", "Wu", "Mei", "Mei", "Shen", "Shen", "You", "You", "Shu", "Shu",
                "Hai", "Hai", "Zi", "Zi", "Chou", "Chou", "Yin", "Yin", "Mao", "Mao", "Chen"};

        //准备木三局数据
        String[] musanju = new String[]{"Chen", "Chou", "Yin", "Si", "Yin", "Mao", "Wu", "Mao",
                "Chen", "Mei", "Chen", "Si", "Shen", "Si", "Wu", "you", "Wu", "Mei", "Shu", "mei",
                "Shen", "Hai", "Shen", "You", "Zi", "You", "Shu", "Chou", "Shu", "Hai"};

        //准备金四局数据
        String[] jinsiju = new String[]{"Hai", "Chen", "Chou", "Yin", "Zi", "Si", "Yin",
                "Mao", "Chou", "Wu", "Mao", "Chen", "Yin", "Mei", "Chen", "Si", "Mao", "Shen",
                "Si", "Wu", "Chen", "You", "Wu", "Mei", "Si", "Shu", "Mei", "Shen", "Wu", "Hai"};

        //准备土五局数据
        String[] tuwuju = new String[]{"Wu", "Hai", "Chen", "Chou", "Yin", "Mei", "Zi",
                "Si", "Yin", "Mao", "Shen", "Chou", "Wu", "Mao", "Chen", "You", "Yin", "Mei",
                "Chen", "Si", "Shu", "Mao", "Shen", "Si", "Wu", "Hai", "Chen", "You", "Wu", "Mei"};

        //准备火六局数据
        String[] huoliuju = new String[]{"You", "Wu", "Hai", "Chen", "Chou", "Yin", "Shu",
                "Mei", "Zi", "Si", "Yin", "Mao", "Hai", "Shen", "Chou", "Wu", "Mao", "Chen", "Zi",
                "You", "Yin", "Mei", "Chen", "Si", "Chou", "Shu", "Mao", "Shen", "Si", "Wu"};

        // Each table has 30 entries read at oldday - 1, so oldday must be 1 to 30; the five tests
        // are exclusive, and if wuhangju matches none, ziwei is still null when handed to
        // findDizi.
        if (wuhangju == WuHangJu.水二局) {
            ziwei = shuierju[oldday - 1];
        }
        if (wuhangju == WuHangJu.木三局) {
            ziwei = musanju[oldday - 1];
        }
        if (wuhangju == WuHangJu.金四局) {
            ziwei = jinsiju[oldday - 1];
        }
        if (wuhangju == WuHangJu.土五局) {
            ziwei = tuwuju[oldday - 1];
        }
        if (wuhangju == WuHangJu.火六局) {
            ziwei = huoliuju[oldday - 1];
        }

        //查出ziwei的diziIndex
        Dizi ziweiDizi = findDizi(ziwei);
        int ziweiDiziIndex = findDiziIndex(ziweiDizi);

        //安紫微星系
        String[] starsArray = new String[]{"0,", "1,", "2,", "3,", "4,", "5,"};
        // offsets[0] keeps its default 0, so code 0 sits on the found palace and codes 1 to 5 sit
        // 11, 9, 8, 7 and 4 palaces after it: with index 2 the six codes land on 2, 1, 11, 10, 9
        // and 6.
        int[] offsets = new int[starsArray.length];
        offsets[1] = 11;
        offsets[2] = 9;
        offsets[3] = 8;
        offsets[4] = 7;
        offsets[5] = 4;

        for (int i = 0; i < starsArray.length; i++) {
            int k = ziweiDiziIndex + offsets[i];
            if (k >= 12)
                k -= 12;
            stars[k][0] += starsArray[i];
        }

        //安天府星系
        String[] starsArray2 = new String[]{"6,", "7,", "8,", "9,", "10,", "11,", "12,", "13,"};
        // The second series mirrors the anchor: each code goes to its offset minus the index,
        // wrapped once, so with index 2 codes 6 to 13 land on 2, 3, 4, 5, 6, 7, 8 and 0. Both
        // series append to column 0.
        int[] offsets2 = new int[]{4, 5, 6, 7, 8, 9, 10, 2};
        for (int i = 0; i < starsArray2.length; i++) {
            int k = offsets2[i] - ziweiDiziIndex;
            if (k < 0)
                k += 12;
            stars[k][0] += starsArray2[i];
        }
    }

    /**
     * 推算出小限地支位置
     */
    public void set小限(Dizi YD, boolean isMale, int oldyear) {

        // "this" is not "last", so getXiaoxian uses the nominal age, the current year minus the
        // birth year plus one.
        xiaoxian = getXiaoxian(YD, isMale, oldyear, "this");

        String[] xiaoxianNA = setXiaoxian(YD, isMale);

        // List entry i is assigned to column 10 of palace i + 4, wrapped, replacing whatever that
        // cell held.
        int k = 4;
        for (int i = 0; i < 12; i++) {
            int j = i + k;
            if (j >= 12)
                j -= 12;
            stars[j][10] = xiaoxianNA[i];
        }
    }

    /**
     * 安博士十二星，依阴阳与性别决定顺逆
     */
    public void set博士十二星(YinYang yinyang, boolean isMale) {
        String[] starsArray = {"7,", "23,", "18,", "16,", "0,", "10,", "4,", "12,", "8,", "18,", "21,", "11,"};
        int countDirection = 1;
        // Direction is reversed for a Yin male or a Yang female, judged from the yinyang argument
        // rather than the field.
        if ((isMale && YinYang.Yin == yinyang) || (!isMale && YinYang.Yang == yinyang))
            countDirection = -1;
        int i = 0;
        // The start palace is the first one from index 0 whose column-3 text Utils.containsObject
        // matches against "4"; when no palace matches, nothing is placed.
        while (i < 12) {
            boolean b = Utils.containsObject(stars[i][3], "4", null);
            if (b) {
                break;
            }
            i++;
        }

        // 找不到起始宫位则不安星
        if (i < 12) {
            // Codes are assigned to column 7 in list order from the start palace in the chosen
            // direction, e.g. start 5 going back covers 5, 4, 3 ... 6; this replaces column-7
            // codes appended earlier, such as those from set流年支 or set流年斗君.
            for (int j = 0; j < 12; j++) {
                int k = i + j * countDirection;
                if (k >= 12)
                    k -= 12;
                if (k < 0)
                    k += 12;
                stars[k][7] = starsArray[j];
            }
        }
    }

    /**
     * 长生十二星
     */
    public void set长生十二星(boolean isMale) {
        String[] starsArray = {"10,", "11,", "0,", "1,", "2,", "3,", "4,", "5,", "6,", "7,", "8,", "9,"};
        // The start palace depends on the 五行局: 8 for 水二局, 土五局 or an unset value, 11 for 木三局, 5 for
        // 金四局 and 2 for 火六局.
        int offset = 8;
        if (WuHangJu.木三局 == wuhangju)
            offset = 11;
        else if (WuHangJu.金四局 == wuhangju)
            offset = 5;
        else if (WuHangJu.火六局 == wuhangju)
            offset = 2;
        int countDirection = 1;
        // Unlike set博士十二星, direction comes from the yinyang field, so setYinYang must run first.
        if ((isMale && YinYang.Yin == yinyang) || (!isMale && YinYang.Yang == yinyang))
            countDirection = -1;
        // Column 8 is assigned from the start palace; with offset 2 going backwards, codes 10, 11
        // and 0 land on palaces 2, 1 and 0, and the last code 9 on palace 3.
        for (int i = 0; i < 12; i++) {
            int k = offset + i * countDirection;
            if (k >= 12)
                k -= 12;
            if (k < 0)
                k += 12;
            stars[k][8] = starsArray[i];
        }

    }

    /**
     * 为各宫编号小于14的星曜加上亮度与四化；本命盘以出生年，流盘以流年决定四化
     */

    public void set加亮度和四化(int oldyear, String liuyear, String pantype) {
        int SihuaType;

        // pantype must not be null, since equalsIgnoreCase is called on it; for any other chart
        // type liuyear must parse as an int or Integer.parseInt throws NumberFormatException. Only
        // the year's last digit is kept, so a year ending in 7 uses row 7 of the 四化 tables.
        if (pantype.equalsIgnoreCase("ming")) {
            SihuaType = oldyear % 10;
        } else {
            SihuaType = Integer.parseInt(liuyear) % 10;
        }

        for (int i = 0; i < 12; i++) {
            String diziStars;
            String[] starsArray;
            // Only columns 0 to 6 are rewritten; column 7 and higher keep their text unchanged.
            for (int j = 0; j < 7; j++) {
                diziStars = stars[i][j];
                if (diziStars.length() > 0) {
                    StringBuffer aBuf = new StringBuffer();
                    starsArray = diziStars.split(",");
                    for (int k = 0; k < starsArray.length; k++) {
                        // Each kept code becomes "code-brightness-sihua,", with either part empty
                        // when no value applies; empty pieces and codes of 14 or more are left out
                        // and so vanish from the cell. A second run would feed "code-…" text to
                        // Integer.parseInt and throw, so this runs once per chart.
                        if (starsArray[k].length() > 0 && Integer.parseInt(starsArray[k]) < 14) {
                            String brightness = setLiangDu(Dizi.values()[i], Integer.parseInt(starsArray[k]), j);
                            String sihua = setSiHua(SihuaType, Integer.parseInt(starsArray[k]), j);
                            aBuf.append(starsArray[k])
                                    .append("-")
                                    .append(brightness)
                                    .append("-")
                                    .append(sihua)
                                    .append(",");
                        }
                    }
                    // The cell is replaced by the rebuilt text, which is empty when the cell held
                    // no code below 14.
                    stars[i][j] = aBuf.toString();
                }
            }
        }
    }

    /**
     * 安恩光
     */
    public void setEnguang(int enguang) {
        // Appends code 5 to column 3 at the palace worked out in set时年小星文昌文曲地劫.
        stars[enguang][3] += "5,";
    }

    /**
     * 由星曜宫位依出生日顺数推算宫位
     */
    public int setShunBirthdayNumber(int xingNumber, int oldday) {
        // Counts oldday - 1 palaces forward from xingNumber: palace 4 with oldday 15 gives 18 % 12
        // = 6, and day 1 keeps the starting palace.
        return (xingNumber + oldday - 1) % 12;
    }

    /**
     * 安天贵
     */
    public void setTiangui(int tiangui) {
        // Appends code 24 to column 3 at the palace worked out in set时年小星文昌文曲地劫.
        stars[tiangui][3] += "24,";
    }

    /**
     * 由右弼宫位与出生日推算八座宫位
     */
    public int setbazuonumber(int youbinumber, int oldday) {
        int cha;
        int bazuo = 0;

        // When oldday is larger, cha counts the steps beyond the first and is reduced below 12,
        // and the switch returns (12 - cha) % 12, counting backwards from palace 0. With
        // youbinumber 3 and oldday 20, cha = 16, reduced to 4, result 8, which equals (3 - 20 + 1)
        // mod 12.
        if (oldday > youbinumber) {
            cha = oldday - (youbinumber + 1);

            // Empty-bodied loop: it only subtracts 12 until cha is 11 or less; cha starts at 0 or
            // more because oldday exceeds youbinumber.
            for (; cha > 11; cha -= 12) {

            }

            switch (cha) {
                case 0: {
                    return 0;
                }
                case 1: {
                    return 11;
                }
                case 2: {
                    return 10;
                }
                case 3: {
                    return 9;
                }
                case 4: {
                    return 8;
                }
                case 5: {
                    return 7;
                }
                case 6: {
                    return 6;
                }
                case 7: {
                    return 5;
                }
                case 8: {
                    return 4;
                }
                case 9: {
                    return 3;
                }
                case 10: {
                    return 2;
                }
                case 11: {
                    return 1;
                }
                default:
                    return bazuo;
            }
        }
        // Otherwise the backward count stays inside the ring with no wrap: youbinumber 5 and
        // oldday 2 give 4, and oldday equal to youbinumber gives 1.
        bazuo = youbinumber - oldday + 1;

        return bazuo;
    }

    /**
     * 安三台星
     */
    public void setSantai(int santainumber) {
        // Appends code 7 to column 3 at the palace from setShunBirthdayNumber.
        stars[santainumber][3] += "7,";
    }

    /**
     * 安八座星
     */
    public void setBazuo(int bazuonumber) {
        // Appends code 10 to column 6, unlike 三台, which goes to column 3.
        stars[bazuonumber][6] += "10,";
    }

    /**
     * 依年支、性别与岁数推算小限地支；type 为 "last" 时以去年岁数计
     */
    public Dizi getXiaoxian(Dizi YD, boolean isMale, int oldyear, String type) {
        int directionCount = 1;
        int[][] table = ZiWeiConstants.XiaoxianTable;

        // The current year comes from a new GregorianCalendar in the default time zone and locale,
        // so the same inputs give a different palace once the year changes.
        GregorianCalendar calendar = new GregorianCalendar();
        int nowYear = calendar.get(GregorianCalendar.YEAR);
        //实岁加1即为虚岁
        int differentYear = nowYear - oldyear + 1;

        // A type of "last" (case ignored) uses one year less; any other non-null value keeps the
        // nominal age.
        if (type.equalsIgnoreCase("last")) {
            differentYear = nowYear - oldyear;
        }
        // 找出岁数所在的列；找不到时 index 为 table.length
        int index = 0;
        // Rows are scanned in order, so an age listed in two rows resolves to the earlier row.
        search:
        for (; index < table.length; index++) {
            for (int i = 0; i < table[index].length; i++) {
                if (differentYear == table[index][i]) {
                    break search;
                }
            }
        }

        // Only gender sets the direction here; yinyang plays no part.
        if (!isMale)
            directionCount = -1;

        int offset;
        if (YD == Dizi.寅 || YD == Dizi.午 || YD == Dizi.戍) {
            offset = 4;
        } else if (YD == Dizi.申 || YD == Dizi.子 || YD == Dizi.辰) {
            offset = 10;
        } else if (YD == Dizi.巳 || YD == Dizi.酉 || YD == Dizi.丑) {
            offset = 7;
        } else { //YD == Dizi.亥 || YD == Dizi.卯 || YD == Dizi.未
            offset = 1;
        }
        // The row number is counted from the year-branch start palace in the chosen direction and
        // wrapped once: 寅 group, male, row 3 gives palace 7, and female gives palace 1.
        int k = offset + index * directionCount;
        if (k >= 12)
            k -= 12;
        if (k < 0)
            k += 12;
        return Dizi.values()[k];
    }

    /**
     * 依年支与性别列出各宫的小限岁数
     */
    public String[] setXiaoxian(Dizi YD, boolean isMale) {
        String[] aRtn = new String[12];
        int directionCount;
        if (isMale) {
            directionCount = 1;
        } else {
            directionCount = -1;
        }

        int offset;
        if (YD == Dizi.寅 || YD == Dizi.午 || YD == Dizi.戍) {
            offset = 0;
        } else if (YD == Dizi.申 || YD == Dizi.子 || YD == Dizi.辰) {
            offset = 6;
        } else if (YD == Dizi.巳 || YD == Dizi.酉 || YD == Dizi.丑) {
            offset = 9;
        } else {
            offset = 3;
        }

        int[] xiaoxianInt;
        int k;
        // Entry i is the age row offset + i steps in the chosen direction, turned into text by
        // Utils.intArrayToString: for the 申 group in a female chart, entry 0 is row 6, entry 1 row
        // 5 and entry 7 row 11. set小限 then writes entry i to palace i + 4.
        for (int i = 0; i < 12; i++) {
            k = offset + i * directionCount;
            if (k >= 12)
                k -= 12;
            if (k < 0)
                k += 12;
            xiaoxianInt = ZiWeiConstants.XiaoxianTable[k];
            aRtn[i] = Utils.intArrayToString(xiaoxianInt);
        }

        return aRtn;
    }

    /**
     * 查星曜在该地支的亮度；查不到时回传空字串
     */
    public String setLiangDu(Dizi starDizi, int starNameNumber, int type) {
        int brightness = -1;
        // The branch is turned back into an index to pick the table row; set加亮度和四化 passes
        // Dizi.values()[i] for palace i.
        int starDiziIndex = findDiziIndex(starDizi);

        // Column 0 always reads Brightness; columns 4 to 6 and 1 to 3 read HunBrightness or
        // LingBrightness, but only for codes below 6 and only the first element of a non-empty
        // list. Every other case, or a stored -1, gives an empty string.
        if (type == 0) {
            brightness = ZiWeiConstants.Brightness[starDiziIndex][starNameNumber];
        } else if (type >= 4 && type < 7 && starNameNumber < 6) {
            if (ZiWeiConstants.HunBrightness[starDiziIndex][starNameNumber].length > 0) {
                brightness = ZiWeiConstants.HunBrightness[starDiziIndex][starNameNumber][0];
            }
        } else if (type >= 1 && type < 4 && starNameNumber < 6) {
            if (ZiWeiConstants.LingBrightness[starDiziIndex][starNameNumber].length > 0) {
                brightness = ZiWeiConstants.LingBrightness[starDiziIndex][starNameNumber][0];
            }
        }

        return brightness != -1 ? String.valueOf(brightness) : "";
    }

    /**
     * 查星曜的四化；查不到时回传空字串
     */
    public String setSiHua(int yearSihua, int starNumber, int type) {
        int sihua = -1;
        int[][] t = null;
        // Column 0 reads SiHua and columns above 3 read HunSiHua, both at the year's last digit;
        // columns 1 to 3 have no table and give an empty string, as do an empty list and a -1
        // value.
        if (type == 0) {
            t = ZiWeiConstants.SiHua[yearSihua];
        }
        else if (type > 3) {
            t = ZiWeiConstants.HunSiHua[yearSihua];
        }
        if (t != null) {
            int[] sihuaArray = t[starNumber];
            if (sihuaArray.length > 0) {
                sihua = sihuaArray[0];
            }
        }
        return sihua != -1 ? String.valueOf(sihua) : "";
    }

    /**
     * Returns, in order, the chart type "ming", the current year as a string, and that year's stem
     * and branch from getYearTianGanDizi; callers cast the elements back by position.
     */
    public Object[] setLiuYearInformation() {
        GregorianCalendar calendar = new GregorianCalendar();
        int nowYear = calendar.get(GregorianCalendar.YEAR);
        String mingType = "ming";
        String LiuYear = String.valueOf(nowYear);

        Object[] objs = getYearTianGanDizi(nowYear);
        TianGan LiuYT = (TianGan) objs[0];
        Dizi LiuYD = (Dizi) objs[1];
        return new Object[]{mingType, LiuYear, LiuYT, LiuYD};
    }

    /**
     * 依传入年度推算该年度的年干支
     */
    public static Object[] getYearTianGanDizi(int year) {
        //算年天干
        int TNum = (year % 10);
        // The stem index is (year % 10 + 6) mod 10 and the branch index (year % 12 - 4) mod 12,
        // each wrapped once into range and used as a position in the enum's values(); for year 7,
        // TNum = 13 - 10 = 3 and DNum = 7 - 4 = 3.
        TNum += 6;
        if (TNum >= 10)
            TNum -= 10;

        TianGan YT = TianGan.values()[TNum];
        //算年地支
        int DNum = (year % 12);
        DNum -= 4;
        if (DNum < 0)
            DNum += 12;
        Dizi YD = Dizi.values()[DNum];

        // Element 0 is the TianGan and element 1 the Dizi, the order setLiuYearInformation relies
        // on when it casts.
        return new Object[]{YT, YD};
    }

}
