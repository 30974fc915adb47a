/* Part of the stand-in server (see StandInServer): the lists the app reads but never writes, and operator settings. */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

final class Seed {
    static void load(StandInServer s) {
        JSONObject version = new JSONObject();
        version.put("appType", 1);
        version.put("build", 1);
        version.put("clientVersion", "1.0");
        version.put("description", "");
        version.put("url", "");
        version.put("updateType", 0);
        s.config.put("version", version);
        s.config.put("incomeRate", "3%");
        s.config.put("unlockDays", 7);
        s.config.put("applyCashTips", JSON.parseArray("[\"提现申请提交后1-3个工作日到账\"]"));
        s.config.put("bondAmounts", JSON.parseArray("[\"500\",\"1000\"]"));
        s.config.put("spareBackAddress", JSON.parseObject("{name:'备件中心',mobile:'4000000000',address:'广州市天河区备件仓'}"));

        // categories: 1 goods, 3 repair
        rows(s, "goodsType", "{id:1,name:'家电配件',parentId:0,category:1}", "{id:11,name:'空调配件',parentId:1,category:1}",
                "{id:12,name:'冰箱配件',parentId:1,category:1}", "{id:2,name:'维修工具',parentId:0,category:1}",
                "{id:21,name:'电动工具',parentId:2,category:1}", "{id:3,name:'家电维修',parentId:0,category:3}",
                "{id:31,name:'空调维修',parentId:3,category:3}", "{id:32,name:'冰箱维修',parentId:3,category:3}",
                "{id:4,name:'数码维修',parentId:0,category:3}", "{id:41,name:'手机维修',parentId:4,category:3}");
        rows(s, "brand", "{id:1,name:'格力',hot:1,details:'空调',goodsTypeList:[]}", "{id:2,name:'美的',hot:0,details:'家电',goodsTypeList:[]}");
        rows(s, "city", "{code:440100,name:'广州市',isShow:2}", "{code:440300,name:'深圳市',isShow:2}", "{code:110100,name:'北京市',isShow:1}");
        rows(s, "hangUpReason", "{id:1,typeName:'客户原因',level:1,parentId:0}", "{id:11,typeName:'客户不在家',level:2,parentId:1}",
                "{id:12,typeName:'客户改约时间',level:2,parentId:1}", "{id:2,typeName:'配件原因',level:1,parentId:0}",
                "{id:21,typeName:'等待配件',level:2,parentId:2}");
        rows(s, "appointReason", "{id:1,typeName:'客户电话未接通'}", "{id:2,typeName:'客户暂不确定时间'}");
        rows(s, "express", "{id:1,key:'SF',code:'SF',name:'顺丰速运'}", "{id:2,key:'YTO',code:'YTO',name:'圆通速递'}");
        rows(s, "fault", "{id:1,key:'1',code:'F01',name:'不制冷'}", "{id:2,key:'2',code:'F02',name:'不通电'}");
        rows(s, "repairMethod", "{id:1,faultId:1,name:'补充冷媒'}", "{id:2,faultId:1,name:'更换压缩机'}", "{id:3,faultId:2,name:'更换电源板'}");
        rows(s, "spareFaultType", "{id:1,name:'电气故障'}", "{id:2,name:'机械故障'}", "{id:0,name:'其他'}");
        rows(s, "hpType", "{id:1,key:'board',code:'HP01',name:'主板'}", "{id:2,key:'motor',code:'HP02',name:'电机'}");
        rows(s, "hpSpec", "{id:1,typeId:1,key:'b1',name:'变频主板'}", "{id:2,typeId:1,key:'b2',name:'定频主板'}",
                "{id:3,typeId:2,key:'m1',name:'风扇电机'}");
        rows(s, "evaluateLabel", "{id:1,level:'bumanyi',labelName:'服务态度差'}", "{id:2,level:'yiban',labelName:'按时上门'}",
                "{id:3,level:'manyi',labelName:'技术专业'}", "{id:4,level:'manyi',labelName:'服务热情'}");
        rows(s, "complaintType", "{id:1,name:'服务问题',parentId:0}", "{id:11,key:'11',name:'态度差',parentId:1}",
                "{id:12,key:'12',name:'未按时上门',parentId:1}", "{id:2,name:'费用问题',parentId:0}",
                "{id:21,key:'21',name:'乱收费',parentId:2}");
        rows(s, "sysBank", "{id:1,name:'中国工商银行'}", "{id:2,name:'中国建设银行'}");
        s.config.put("district", JSON.parseArray("[{code:440000,name:'广东省',children:["
                + "{code:440100,name:'广州市',children:[{code:440104,name:'越秀区'},{code:440106,name:'天河区'}]},"
                + "{code:440300,name:'深圳市',children:[{code:440305,name:'南山区'}]}]},"
                + "{code:110000,name:'北京市',children:[{code:110100,name:'北京市',children:[{code:110105,name:'朝阳区'}]}]}]"));
        rows(s, "verify", "{id:1,typeId:0,verifyName:'设备型号已核对',verifyType:0,verifyOptions:'是,否'}");
    }

    private static void rows(StandInServer s, String table, String... json) {
        for (String row : json) {
            s.insert(table, JSON.parseObject(row));
        }
    }
}
