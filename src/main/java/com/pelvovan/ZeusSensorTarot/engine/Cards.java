/*
 * Final holder of name sets for star categories, a Yin/Yang pair and one size constant. It has no
 * instance members, so it works only as a namespace for these nested types.
 */
package com.pelvovan.ZeusSensorTarot.engine;

import java.io.Serializable;

public final class Cards implements Serializable {
    static final long serialVersionUID = -1L;


    // 主星
    public enum Daxing_en {ziwei, tianji, taiyang, wuqu, tiantong, lianzen, tianfu, taiyin, tanlang, jumen, tianxiang, tianliang, qisha, pojun}

    /**
     * Holds exactly twelve constants, matching DiziSize.
     */
    public enum Liu_en {guandai, lingguan, diwang, suai, bing, si, mu, jue, tai, yang, changsheng, muyu}

    /**
     * Names here are case-sensitive and distinct from those in other enums: tianfuu is not
     * Daxing_en.tianfu.
     */
    public enum Ling_en {
        tiankui, tianyuee, huoxing, lingxing, lucun, enguang, yinsha, santa, guchen, longchi, huagai,
        jieshen, xunkong01, tiankong, TianShang, TianChu, TianShi, TianXing, TianYao, TianKu, TianXu,
        TianXi, TianCai, TianShou, TianGui, TianGuan, tianfuu, TianDe, TianWu, TianMa, tianyue, taipu
    }

    /**
     * GuanFu/guanfu and XiShen/xishen differ only in case, so Java treats each pair as two
     * separate constants with their own ordinals.
     */
    public enum Xiao_en {
        jiangjun, JieSha, PanAn, HuiQi, FeiLian, GuanSuo, XiShen, BoShi, BingFu, Diaoke, zhoushu,
        GuanFu, xishen, SuiYi, ShangMen, YueSha, XiaoHao, ZaiSha, QingLong, LongDe, TianSha, FuBing, WangShen, LiShi, BaiHu, ZhiBei, JiangXing, SuiJian, DaHao,
        guanfu
    }

    public enum Hun_en {
        WenChang, WenQu, zuopu, youbi, qinyang, tuoluo, dikong, dijie, hongyuan, XianChi, BaZuo,
        guashu, fengge, YueDe, posui, NianJie, feinian, JieKong, dahao, fenggao
    }

    // 阴阳
    public enum YinYang {Yin, Yang}

    /**
     * Equals the constant count of Liu_en (12).
     */
    public static final int DiziSize = 12;
}
