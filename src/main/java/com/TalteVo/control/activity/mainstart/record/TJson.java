/*
 * Two JSON arrays of track-point records are held as text in static fields, set once when the
 * class is initialized, and no parsing or other logic happens here. Each array element is an
 * object with the same twelve keys, and every value is a JSON string, numbers included, so a
 * reader must convert the text itself. The second array continues where the first stops: the first
 * ends at distance "1430.0" and duration "720", and the second opens at "1440.0" and "726". Both
 * fields are public, static and not final, so every caller shares the same two buffers.
 */
package com.TalteVo.control.activity.mainstart.record;

/**
 * Holds only the two static buffers. It declares no methods and no constructor of its own, so
 * callers read the fields directly, for example by calling toString() on one and passing the
 * result to a JSON parser.
 */
public class TJson {
    /**
     * The first array of track points, written as a Java string literal that builds pretty-printed
     * JSON. Within it, "distance" grows from "0.0" to "1430.0", mostly in steps of 10, and
     * "duration" grows from "167" to "720". "nLapTime" is either "--" or minutes and seconds. For
     * example, the Java text 24'47\\\" becomes 24'47\" in the buffer, which a JSON parser reads as
     * 24'47". The lines holding only a newline between some objects are whitespace, so the JSON
     * stays valid. The buffer is mutable, so an append or insert through this field changes what
     * every later reader sees.
     */
    public static StringBuffer json1 = new StringBuffer("[\n" +
            "  {\n" +
            "    \"accuracy\": \"4\",\n" +
            "    \"altitude\": \"885\",\n" +
            "    \"distance\": \"0.0\",\n" +
            "    \"duration\": \"167\",\n" +
            "    \"latitude\": \"39.32578643483911\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6865065956991\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"--\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"4.15\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"884\",\n" +
            "    \"distance\": \"30.0\",\n" +
            "    \"duration\": \"173\",\n" +
            "    \"latitude\": \"39.32549620437631\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68645978487179\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"24'47\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"1.79\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"881\",\n" +
            "    \"distance\": \"40.0\",\n" +
            "    \"duration\": \"180\",\n" +
            "    \"latitude\": \"39.32555124396178\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68646647377003\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"14'13\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"5.15\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"880\",\n" +
            "    \"distance\": \"50.0\",\n" +
            "    \"duration\": \"189\",\n" +
            "    \"latitude\": \"39.32563618479956\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68641302587514\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"13'32\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"4.17\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"880\",\n" +
            "    \"distance\": \"60.0\",\n" +
            "    \"duration\": \"198\",\n" +
            "    \"latitude\": \"39.32576292303921\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68641805284923\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"14'11\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"4.56\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"880\",\n" +
            "    \"distance\": \"70.0\",\n" +
            "    \"duration\": \"204\",\n" +
            "    \"latitude\": \"39.3258446234443\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68641472156138\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"12'17\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"4.99\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"881\",\n" +
            "    \"distance\": \"80.0\",\n" +
            "    \"duration\": \"210\",\n" +
            "    \"latitude\": \"39.32593632874596\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68641139147915\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"11'34\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"5.31\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"881\",\n" +
            "    \"distance\": \"90.0\",\n" +
            "    \"duration\": \"216\",\n" +
            "    \"latitude\": \"39.32600970117747\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68641307088843\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"11'32\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"5.05\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"880\",\n" +
            "    \"distance\": \"100.0\",\n" +
            "    \"duration\": \"225\",\n" +
            "    \"latitude\": \"39.32609308165731\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68641642207076\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"12'33\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"4.44\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"879\",\n" +
            "    \"distance\": \"110.0\",\n" +
            "    \"duration\": \"234\",\n" +
            "    \"latitude\": \"39.32612134691952\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6863729907309\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"16'07\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"3.17\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"875\",\n" +
            "    \"distance\": \"120.0\",\n" +
            "    \"duration\": \"250\",\n" +
            "    \"latitude\": \"39.326064554748534\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68632119628764\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"41'05\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"0.0\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"872\",\n" +
            "    \"distance\": \"130.0\",\n" +
            "    \"duration\": \"282\",\n" +
            "    \"latitude\": \"39.3260643529216\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68621427987102\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"36'09\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"1.23\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"872\",\n" +
            "    \"distance\": \"140.0\",\n" +
            "    \"duration\": \"298\",\n" +
            "    \"latitude\": \"39.32616227059667\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68596871778801\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"11'55\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"7.95\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"873\",\n" +
            "    \"distance\": \"150.0\",\n" +
            "    \"duration\": \"301\",\n" +
            "    \"latitude\": \"39.32620712215879\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68587851227787\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"07'32\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"10.38\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"873\",\n" +
            "    \"distance\": \"160.0\",\n" +
            "    \"duration\": \"304\",\n" +
            "    \"latitude\": \"39.32624862922681\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68578329458965\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'46\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.16\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"875\",\n" +
            "    \"distance\": \"170.0\",\n" +
            "    \"duration\": \"307\",\n" +
            "    \"latitude\": \"39.326293449087046\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68567638321667\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'22\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.07\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"877\",\n" +
            "    \"distance\": \"180.0\",\n" +
            "    \"duration\": \"310\",\n" +
            "    \"latitude\": \"39.32632995042561\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68557949422643\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'25\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.02\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"878\",\n" +
            "    \"distance\": \"190.0\",\n" +
            "    \"duration\": \"313\",\n" +
            "    \"latitude\": \"39.3263581079686\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68547926301811\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'26\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.05\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"880\",\n" +
            "    \"distance\": \"200.0\",\n" +
            "    \"duration\": \"316\",\n" +
            "    \"latitude\": \"39.32638793293514\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68537903194915\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'25\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.07\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"882\",\n" +
            "    \"distance\": \"210.0\",\n" +
            "    \"duration\": \"319\",\n" +
            "    \"latitude\": \"39.32641275223019\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68527712963743\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'25\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.09\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"883\",\n" +
            "    \"distance\": \"220.0\",\n" +
            "    \"duration\": \"322\",\n" +
            "    \"latitude\": \"39.32644925650453\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68518191099272\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'24\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.07\"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"887\",\n" +
            "    \"distance\": \"230.0\",\n" +
            "    \"duration\": \"328\",\n" +
            "    \"latitude\": \"39.32651558546697\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68498646099474\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'21\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.15\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"889\",\n" +
            "    \"distance\": \"240.0\",\n" +
            "    \"duration\": \"331\",\n" +
            "    \"latitude\": \"39.326535414755966\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68489124018248\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'22\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.06\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"892\",\n" +
            "    \"distance\": \"250.0\",\n" +
            "    \"duration\": \"334\",\n" +
            "    \"latitude\": \"39.32656856168145\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68478432683739\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'25\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.02\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"893\",\n" +
            "    \"distance\": \"260.0\",\n" +
            "    \"duration\": \"337\",\n" +
            "    \"latitude\": \"39.32659506396634\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68469077730809\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'26\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.0\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"893\",\n" +
            "    \"distance\": \"270.0\",\n" +
            "    \"duration\": \"340\",\n" +
            "    \"latitude\": \"39.32662657182264\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68459889892056\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'27\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.06\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"894\",\n" +
            "    \"distance\": \"280.0\",\n" +
            "    \"duration\": \"343\",\n" +
            "    \"latitude\": \"39.32666306305871\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68449699757053\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'25\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.21\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"894\",\n" +
            "    \"distance\": \"290.0\",\n" +
            "    \"duration\": \"346\",\n" +
            "    \"latitude\": \"39.326696225618385\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6843984369406\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'21\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.33\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"896\",\n" +
            "    \"distance\": \"300.0\",\n" +
            "    \"duration\": \"349\",\n" +
            "    \"latitude\": \"39.326732719921125\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68429820607474\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'17\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.32\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"898\",\n" +
            "    \"distance\": \"310.0\",\n" +
            "    \"duration\": \"352\",\n" +
            "    \"latitude\": \"39.32677421027422\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68419463458288\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'18\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.24\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"899\",\n" +
            "    \"distance\": \"320.0\",\n" +
            "    \"duration\": \"355\",\n" +
            "    \"latitude\": \"39.326810713996096\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68409941538707\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'20\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.24\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"900\",\n" +
            "    \"distance\": \"330.0\",\n" +
            "    \"duration\": \"358\",\n" +
            "    \"latitude\": \"39.3268422025271\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68399751318204\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'20\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.34\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"901\",\n" +
            "    \"distance\": \"340.0\",\n" +
            "    \"duration\": \"361\",\n" +
            "    \"latitude\": \"39.326877025973\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68389561133026\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'17\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.36\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"903\",\n" +
            "    \"distance\": \"350.0\",\n" +
            "    \"duration\": \"364\",\n" +
            "    \"latitude\": \"39.32691019459257\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68380039160003\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'16\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.36\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"906\",\n" +
            "    \"distance\": \"360.0\",\n" +
            "    \"duration\": \"370\",\n" +
            "    \"latitude\": \"39.32697151019194\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68359992785354\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'16\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.3\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"907\",\n" +
            "    \"distance\": \"370.0\",\n" +
            "    \"duration\": \"373\",\n" +
            "    \"latitude\": \"39.32699966987868\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68350136620886\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'18\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.27\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"909\",\n" +
            "    \"distance\": \"380.0\",\n" +
            "    \"duration\": \"376\",\n" +
            "    \"latitude\": \"39.32702949382551\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6834011341293\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'19\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.22\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"910\",\n" +
            "    \"distance\": \"390.0\",\n" +
            "    \"duration\": \"379\",\n" +
            "    \"latitude\": \"39.327064326535016\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68330424380301\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'20\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.25\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"911\",\n" +
            "    \"distance\": \"400.0\",\n" +
            "    \"duration\": \"382\",\n" +
            "    \"latitude\": \"39.327095821059395\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6832056824413\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'20\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.17\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"912\",\n" +
            "    \"distance\": \"410.0\",\n" +
            "    \"duration\": \"385\",\n" +
            "    \"latitude\": \"39.32712898302501\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68310712124273\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'22\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.22\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"913\",\n" +
            "    \"distance\": \"420.0\",\n" +
            "    \"duration\": \"388\",\n" +
            "    \"latitude\": \"39.3271621481324\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6830102306052\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'20\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.18\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"915\",\n" +
            "    \"distance\": \"430.0\",\n" +
            "    \"duration\": \"391\",\n" +
            "    \"latitude\": \"39.32719364253715\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.682911669134\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'22\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.18\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"917\",\n" +
            "    \"distance\": \"440.0\",\n" +
            "    \"duration\": \"394\",\n" +
            "    \"latitude\": \"39.327225136903294\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.682813107628\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'22\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.14\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"921\",\n" +
            "    \"distance\": \"450.0\",\n" +
            "    \"duration\": \"400\",\n" +
            "    \"latitude\": \"39.32730649648212\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68263102212372\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'24\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"10.67\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"922\",\n" +
            "    \"distance\": \"460.0\",\n" +
            "    \"duration\": \"403\",\n" +
            "    \"latitude\": \"39.327336335999725\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68253914272496\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'37\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"10.06\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"924\",\n" +
            "    \"distance\": \"470.0\",\n" +
            "    \"duration\": \"406\",\n" +
            "    \"latitude\": \"39.32736782066951\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6824355692929\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'57\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"9.83\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"926\",\n" +
            "    \"distance\": \"480.0\",\n" +
            "    \"duration\": \"409\",\n" +
            "    \"latitude\": \"39.327400979154575\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68233533723135\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"06'06\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"9.96\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"928\",\n" +
            "    \"distance\": \"490.0\",\n" +
            "    \"duration\": \"412\",\n" +
            "    \"latitude\": \"39.327434143977456\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68223844634358\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"06'01\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"10.53\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"929\",\n" +
            "    \"distance\": \"500.0\",\n" +
            "    \"duration\": \"415\",\n" +
            "    \"latitude\": \"39.32746231907176\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68214823723608\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'41\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"10.75\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"930\",\n" +
            "    \"distance\": \"510.0\",\n" +
            "    \"duration\": \"418\",\n" +
            "    \"latitude\": \"39.32749881242019\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68204800549192\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'34\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"10.96\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"931\",\n" +
            "    \"distance\": \"520.0\",\n" +
            "    \"duration\": \"421\",\n" +
            "    \"latitude\": \"39.327533631877166\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68194443231302\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'28\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.03\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"932\",\n" +
            "    \"distance\": \"530.0\",\n" +
            "    \"duration\": \"424\",\n" +
            "    \"latitude\": \"39.32757012515842\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68184420051429\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'26\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"10.97\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"934\",\n" +
            "    \"distance\": \"540.0\",\n" +
            "    \"duration\": \"427\",\n" +
            "    \"latitude\": \"39.32760495092641\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68174396848949\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'28\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"11.17\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"936\",\n" +
            "    \"distance\": \"550.0\",\n" +
            "    \"duration\": \"430\",\n" +
            "    \"latitude\": \"39.32763312268677\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68165208866051\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'22\\\"\",\n" +
            "    \"nStatus\": \"0\",\n" +
            "    \"speed\": \"10.94\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"937\",\n" +
            "    \"distance\": \"560.0\",\n" +
            "    \"duration\": \"433\",\n" +
            "    \"latitude\": \"39.32766293957175\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68154851477807\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'29\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.98\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"938\",\n" +
            "    \"distance\": \"570.0\",\n" +
            "    \"duration\": \"436\",\n" +
            "    \"latitude\": \"39.32769776206007\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68144661207914\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'27\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.82\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"938\",\n" +
            "    \"distance\": \"580.0\",\n" +
            "    \"duration\": \"439\",\n" +
            "    \"latitude\": \"39.32773425838228\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6813480507702\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'32\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.76\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"940\",\n" +
            "    \"distance\": \"590.0\",\n" +
            "    \"duration\": \"445\",\n" +
            "    \"latitude\": \"39.3277989295004\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68115928012223\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'34\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.82\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"941\",\n" +
            "    \"distance\": \"600.0\",\n" +
            "    \"duration\": \"448\",\n" +
            "    \"latitude\": \"39.32783208439879\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68105737714413\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'32\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.74\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"941\",\n" +
            "    \"distance\": \"610.0\",\n" +
            "    \"duration\": \"451\",\n" +
            "    \"latitude\": \"39.327865245656376\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68095881536173\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'35\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.9\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"943\",\n" +
            "    \"distance\": \"620.0\",\n" +
            "    \"duration\": \"454\",\n" +
            "    \"latitude\": \"39.32789507192797\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68086025316214\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'30\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.79\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"944\",\n" +
            "    \"distance\": \"630.0\",\n" +
            "    \"duration\": \"457\",\n" +
            "    \"latitude\": \"39.32792989742571\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6807600209422\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'33\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.86\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"946\",\n" +
            "    \"distance\": \"640.0\",\n" +
            "    \"duration\": \"460\",\n" +
            "    \"latitude\": \"39.32796970937306\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68065143627184\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'31\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.87\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"947\",\n" +
            "    \"distance\": \"650.0\",\n" +
            "    \"duration\": \"463\",\n" +
            "    \"latitude\": \"39.32799954515766\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6805578858523\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'31\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.99\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"948\",\n" +
            "    \"distance\": \"660.0\",\n" +
            "    \"duration\": \"466\",\n" +
            "    \"latitude\": \"39.32802770066416\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6804576527894\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'27\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.12\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"950\",\n" +
            "    \"distance\": \"670.0\",\n" +
            "    \"duration\": \"469\",\n" +
            "    \"latitude\": \"39.328059197501425\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68036076133275\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'23\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.22\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"950\",\n" +
            "    \"distance\": \"680.0\",\n" +
            "    \"duration\": \"472\",\n" +
            "    \"latitude\": \"39.328092364995854\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6802655406753\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'20\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.31\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"952\",\n" +
            "    \"distance\": \"690.0\",\n" +
            "    \"duration\": \"475\",\n" +
            "    \"latitude\": \"39.32812719675781\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68016864960147\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'18\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.2\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"955\",\n" +
            "    \"distance\": \"700.0\",\n" +
            "    \"duration\": \"481\",\n" +
            "    \"latitude\": \"39.32819351248421\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67996818459488\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'21\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.16\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"956\",\n" +
            "    \"distance\": \"710.0\",\n" +
            "    \"duration\": \"484\",\n" +
            "    \"latitude\": \"39.32822332896761\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67986461046263\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'22\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.02\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"957\",\n" +
            "    \"distance\": \"720.0\",\n" +
            "    \"duration\": \"487\",\n" +
            "    \"latitude\": \"39.32825483529064\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67977273078742\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'26\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.84\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"959\",\n" +
            "    \"distance\": \"730.0\",\n" +
            "    \"duration\": \"490\",\n" +
            "    \"latitude\": \"39.32828466772646\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67967750968997\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'32\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.62\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"960\",\n" +
            "    \"distance\": \"740.0\",\n" +
            "    \"duration\": \"493\",\n" +
            "    \"latitude\": \"39.32831617402347\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67958563000788\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'38\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.33\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"962\",\n" +
            "    \"distance\": \"750.0\",\n" +
            "    \"duration\": \"496\",\n" +
            "    \"latitude\": \"39.32834768030858\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67949375032363\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'48\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.38\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"964\",\n" +
            "    \"distance\": \"760.0\",\n" +
            "    \"duration\": \"499\",\n" +
            "    \"latitude\": \"39.32837081081161\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6793818223267\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'46\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.89\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"966\",\n" +
            "    \"distance\": \"770.0\",\n" +
            "    \"duration\": \"502\",\n" +
            "    \"latitude\": \"39.32840230108474\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67928158959523\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'30\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.21\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"966\",\n" +
            "    \"distance\": \"780.0\",\n" +
            "    \"duration\": \"505\",\n" +
            "    \"latitude\": \"39.328437123108905\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67917968665641\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'21\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.44\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"967\",\n" +
            "    \"distance\": \"790.0\",\n" +
            "    \"duration\": \"508\",\n" +
            "    \"latitude\": \"39.328475286478046\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67908112533817\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'14\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.27\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"968\",\n" +
            "    \"distance\": \"800.0\",\n" +
            "    \"duration\": \"511\",\n" +
            "    \"latitude\": \"39.328506776718385\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67898089261118\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'19\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.16\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"969\",\n" +
            "    \"distance\": \"810.0\",\n" +
            "    \"duration\": \"514\",\n" +
            "    \"latitude\": \"39.328541605107894\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67888233089766\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'22\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.12\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"970\",\n" +
            "    \"distance\": \"820.0\",\n" +
            "    \"duration\": \"520\",\n" +
            "    \"latitude\": \"39.32859958310539\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67868186486362\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'22\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.21\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"971\",\n" +
            "    \"distance\": \"830.0\",\n" +
            "    \"duration\": \"523\",\n" +
            "    \"latitude\": \"39.328627735154974\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6785799611471\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'21\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.08\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"972\",\n" +
            "    \"distance\": \"840.0\",\n" +
            "    \"duration\": \"526\",\n" +
            "    \"latitude\": \"39.3286592285556\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67848139905632\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'24\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.24\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"973\",\n" +
            "    \"distance\": \"850.0\",\n" +
            "    \"duration\": \"529\",\n" +
            "    \"latitude\": \"39.328690718752284\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67838116636557\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'19\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.27\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"973\",\n" +
            "    \"distance\": \"860.0\",\n" +
            "    \"duration\": \"532\",\n" +
            "    \"latitude\": \"39.32872387322546\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6782792632768\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'19\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.28\"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"975\",\n" +
            "    \"distance\": \"870.0\",\n" +
            "    \"duration\": \"535\",\n" +
            "    \"latitude\": \"39.328750360974304\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67817903000493\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'19\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.19\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"976\",\n" +
            "    \"distance\": \"880.0\",\n" +
            "    \"duration\": \"538\",\n" +
            "    \"latitude\": \"39.32877350096543\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67807211391293\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'21\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.0\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"977\",\n" +
            "    \"distance\": \"890.0\",\n" +
            "    \"duration\": \"541\",\n" +
            "    \"latitude\": \"39.328806655429624\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67797021086078\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'27\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.0\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"979\",\n" +
            "    \"distance\": \"900.0\",\n" +
            "    \"duration\": \"544\",\n" +
            "    \"latitude\": \"39.32884316724383\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67788000247442\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'27\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.98\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"979\",\n" +
            "    \"distance\": \"910.0\",\n" +
            "    \"duration\": \"547\",\n" +
            "    \"latitude\": \"39.328881324144646\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67777810005136\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'27\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.88\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"979\",\n" +
            "    \"distance\": \"920.0\",\n" +
            "    \"duration\": \"550\",\n" +
            "    \"latitude\": \"39.328907811887056\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67767786684786\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'30\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.94\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"980\",\n" +
            "    \"distance\": \"930.0\",\n" +
            "    \"duration\": \"553\",\n" +
            "    \"latitude\": \"39.32894097914525\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6775826462823\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'28\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.95\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"982\",\n" +
            "    \"distance\": \"940.0\",\n" +
            "    \"duration\": \"556\",\n" +
            "    \"latitude\": \"39.32898080992524\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6774840853222\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'28\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.06\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"982\",\n" +
            "    \"distance\": \"950.0\",\n" +
            "    \"duration\": \"559\",\n" +
            "    \"latitude\": \"39.32900897154973\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67738719358273\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'23\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.12\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"985\",\n" +
            "    \"distance\": \"960.0\",\n" +
            "    \"duration\": \"564\",\n" +
            "    \"latitude\": \"39.329075286890784\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67718672894195\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'26\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.03\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"987\",\n" +
            "    \"distance\": \"970.0\",\n" +
            "    \"duration\": \"567\",\n" +
            "    \"latitude\": \"39.32910845096486\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67708983786308\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'26\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.94\"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"988\",\n" +
            "    \"distance\": \"980.0\",\n" +
            "    \"duration\": \"570\",\n" +
            "    \"latitude\": \"39.32913828008546\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67699294640452\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'29\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.73\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"990\",\n" +
            "    \"distance\": \"990.0\",\n" +
            "    \"duration\": \"574\",\n" +
            "    \"latitude\": \"39.32917144736866\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67689772597295\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'34\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.76\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"992\",\n" +
            "    \"distance\": \"1000.0\",\n" +
            "    \"duration\": \"577\",\n" +
            "    \"latitude\": \"39.32920796240877\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67680918837897\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'32\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.83\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"995\",\n" +
            "    \"distance\": \"1010.0\",\n" +
            "    \"duration\": \"580\",\n" +
            "    \"latitude\": \"39.32924278758969\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67670895638172\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'30\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.89\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"998\",\n" +
            "    \"distance\": \"1020.0\",\n" +
            "    \"duration\": \"583\",\n" +
            "    \"latitude\": \"39.32927427782082\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67660872401012\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'30\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.92\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1000\",\n" +
            "    \"distance\": \"1030.0\",\n" +
            "    \"duration\": \"585\",\n" +
            "    \"latitude\": \"39.329302436300814\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67651016186757\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'29\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.98\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1002\",\n" +
            "    \"distance\": \"1040.0\",\n" +
            "    \"duration\": \"589\",\n" +
            "    \"latitude\": \"39.329333942538454\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67641828256083\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'27\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.93\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1004\",\n" +
            "    \"distance\": \"1050.0\",\n" +
            "    \"duration\": \"591\",\n" +
            "    \"latitude\": \"39.329363762122654\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67631637947017\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'29\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.11\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1008\",\n" +
            "    \"distance\": \"1060.0\",\n" +
            "    \"duration\": \"598\",\n" +
            "    \"latitude\": \"39.329433422185474\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67612092758841\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'20\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.22\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1010\",\n" +
            "    \"distance\": \"1070.0\",\n" +
            "    \"duration\": \"600\",\n" +
            "    \"latitude\": \"39.32946492846535\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67602904839188\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'20\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.07\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1012\",\n" +
            "    \"distance\": \"1080.0\",\n" +
            "    \"duration\": \"603\",\n" +
            "    \"latitude\": \"39.32950476256158\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6759321584275\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'25\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.06\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1015\",\n" +
            "    \"distance\": \"1090.0\",\n" +
            "    \"duration\": \"606\",\n" +
            "    \"latitude\": \"39.32953626247347\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67583693809203\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'25\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.03\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1017\",\n" +
            "    \"distance\": \"1100.0\",\n" +
            "    \"duration\": \"609\",\n" +
            "    \"latitude\": \"39.32956442424603\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67574004678958\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'26\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.95\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1020\",\n" +
            "    \"distance\": \"1110.0\",\n" +
            "    \"duration\": \"612\",\n" +
            "    \"latitude\": \"39.329595927382165\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67564649711697\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'28\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.6\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1021\",\n" +
            "    \"distance\": \"1120.0\",\n" +
            "    \"duration\": \"616\",\n" +
            "    \"latitude\": \"39.32962242490187\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6755512762788\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'50\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.26\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1024\",\n" +
            "    \"distance\": \"1130.0\",\n" +
            "    \"duration\": \"618\",\n" +
            "    \"latitude\": \"39.32964891604776\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67545271428254\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'50\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.41\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1030\",\n" +
            "    \"distance\": \"1140.0\",\n" +
            "    \"duration\": \"624\",\n" +
            "    \"latitude\": \"39.329716924866574\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67526561577829\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'46\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.74\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1034\",\n" +
            "    \"distance\": \"1150.0\",\n" +
            "    \"duration\": \"627\",\n" +
            "    \"latitude\": \"39.32975342732494\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6751703962856\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'35\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.87\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1037\",\n" +
            "    \"distance\": \"1160.0\",\n" +
            "    \"duration\": \"630\",\n" +
            "    \"latitude\": \"39.32978660761949\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67508185880526\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'31\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.93\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1040\",\n" +
            "    \"distance\": \"1170.0\",\n" +
            "    \"duration\": \"634\",\n" +
            "    \"latitude\": \"39.329813102050466\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67498496759161\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'30\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.88\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1043\",\n" +
            "    \"distance\": \"1180.0\",\n" +
            "    \"duration\": \"636\",\n" +
            "    \"latitude\": \"39.32984460851602\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67489308879725\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'30\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.86\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1046\",\n" +
            "    \"distance\": \"1190.0\",\n" +
            "    \"duration\": \"639\",\n" +
            "    \"latitude\": \"39.32987611180805\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67479953944894\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'31\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.71\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1049\",\n" +
            "    \"distance\": \"1200.0\",\n" +
            "    \"duration\": \"642\",\n" +
            "    \"latitude\": \"39.329909285790905\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67470766093192\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'36\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.78\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1052\",\n" +
            "    \"distance\": \"1210.0\",\n" +
            "    \"duration\": \"645\",\n" +
            "    \"latitude\": \"39.329939121645815\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67461411146336\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'33\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.69\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1057\",\n" +
            "    \"distance\": \"1220.0\",\n" +
            "    \"duration\": \"651\",\n" +
            "    \"latitude\": \"39.330000444944936\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67441865990884\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'36\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.69\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1061\",\n" +
            "    \"distance\": \"1230.0\",\n" +
            "    \"duration\": \"654\",\n" +
            "    \"latitude\": \"39.330030277678745\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67432343998368\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'36\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.53\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1063\",\n" +
            "    \"distance\": \"1240.0\",\n" +
            "    \"duration\": \"657\",\n" +
            "    \"latitude\": \"39.33005677548123\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67422821970379\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'41\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.45\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1065\",\n" +
            "    \"distance\": \"1250.0\",\n" +
            "    \"duration\": \"660\",\n" +
            "    \"latitude\": \"39.330084947166355\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67413634084332\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'44\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.29\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1068\",\n" +
            "    \"distance\": \"1260.0\",\n" +
            "    \"duration\": \"663\",\n" +
            "    \"latitude\": \"39.33011646020985\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67404780359853\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'49\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.4\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1071\",\n" +
            "    \"distance\": \"1270.0\",\n" +
            "    \"duration\": \"666\",\n" +
            "    \"latitude\": \"39.33014796371008\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67395425464157\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'46\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.46\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1075\",\n" +
            "    \"distance\": \"1280.0\",\n" +
            "    \"duration\": \"669\",\n" +
            "    \"latitude\": \"39.330181128338\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67385736476488\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'44\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.49\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1080\",\n" +
            "    \"distance\": \"1290.0\",\n" +
            "    \"duration\": \"672\",\n" +
            "    \"latitude\": \"39.330215982786335\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67377216922043\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'43\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.45\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1085\",\n" +
            "    \"distance\": \"1300.0\",\n" +
            "    \"duration\": \"678\",\n" +
            "    \"latitude\": \"39.330272310502\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67358005909647\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'46\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.47\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1087\",\n" +
            "    \"distance\": \"1310.0\",\n" +
            "    \"duration\": \"681\",\n" +
            "    \"latitude\": \"39.33030381732594\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67348818096532\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'43\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.55\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1089\",\n" +
            "    \"distance\": \"1320.0\",\n" +
            "    \"duration\": \"684\",\n" +
            "    \"latitude\": \"39.33033365032946\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67339296152515\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'41\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.67\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1092\",\n" +
            "    \"distance\": \"1330.0\",\n" +
            "    \"duration\": \"687\",\n" +
            "    \"latitude\": \"39.33036849535204\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67330275447497\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'37\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.61\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1097\",\n" +
            "    \"distance\": \"1340.0\",\n" +
            "    \"duration\": \"690\",\n" +
            "    \"latitude\": \"39.33040666580452\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67320753614256\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'39\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.6\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1101\",\n" +
            "    \"distance\": \"1350.0\",\n" +
            "    \"duration\": \"693\",\n" +
            "    \"latitude\": \"39.33044485857648\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67312401190114\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'39\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.66\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1104\",\n" +
            "    \"distance\": \"1360.0\",\n" +
            "    \"duration\": \"696\",\n" +
            "    \"latitude\": \"39.33047468533592\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67302545152246\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'37\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.7\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1110\",\n" +
            "    \"distance\": \"1370.0\",\n" +
            "    \"duration\": \"702\",\n" +
            "    \"latitude\": \"39.33053767710137\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67283000192535\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'33\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.76\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1113\",\n" +
            "    \"distance\": \"1380.0\",\n" +
            "    \"duration\": \"705\",\n" +
            "    \"latitude\": \"39.330567513515625\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67273645345082\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'34\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.78\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1116\",\n" +
            "    \"distance\": \"1390.0\",\n" +
            "    \"duration\": \"708\",\n" +
            "    \"latitude\": \"39.33060068491904\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67264290543494\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'33\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.6\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1120\",\n" +
            "    \"distance\": \"1400.0\",\n" +
            "    \"duration\": \"711\",\n" +
            "    \"latitude\": \"39.33063385317747\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67254768690793\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'39\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.5\"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1123\",\n" +
            "    \"distance\": \"1410.0\",\n" +
            "    \"duration\": \"714\",\n" +
            "    \"latitude\": \"39.33066871438614\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67246583319644\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'42\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.4\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1127\",\n" +
            "    \"distance\": \"1420.0\",\n" +
            "    \"duration\": \"717\",\n" +
            "    \"latitude\": \"39.33069856047527\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6723772966578\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'46\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.4\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1130\",\n" +
            "    \"distance\": \"1430.0\",\n" +
            "    \"duration\": \"720\",\n" +
            "    \"latitude\": \"39.33072338191881\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67227706560408\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'46\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.42\"\n" +
            "  }\n" +
            "]");
    /**
     * The second array, in the same layout and with the same key order as json1, picking up at
     * distance "1440.0". From distance "1900.0" onward "nLapPoint" changes from "0" to "1" and
     * "nStatus" from "1" to "2", and later "nStatus" returns to "1" while "nLapPoint" stays "1".
     * Distance steps here include 10, 20 and 30. One entry has "nLapTime" set to "--", so code
     * that parses minutes and seconds must handle that form. "latitudeOffset" and
     * "longitudeOffset" are empty strings in every entry, so a numeric parse of them would fail.
     */
    public static StringBuffer json11 = new StringBuffer("[\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1137\",\n" +
            "    \"distance\": \"1440.0\",\n" +
            "    \"duration\": \"726\",\n" +
            "    \"latitude\": \"39.330798046622824\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67208161840884\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'48\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.36\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1138\",\n" +
            "    \"distance\": \"1450.0\",\n" +
            "    \"duration\": \"729\",\n" +
            "    \"latitude\": \"39.33083286988279\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6719797182067\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'47\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.83\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1139\",\n" +
            "    \"distance\": \"1460.0\",\n" +
            "    \"duration\": \"732\",\n" +
            "    \"latitude\": \"39.33086437728722\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67188784105444\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'32\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.16\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1140\",\n" +
            "    \"distance\": \"1470.0\",\n" +
            "    \"duration\": \"735\",\n" +
            "    \"latitude\": \"39.33090089351009\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67179930568828\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'22\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.25\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1139\",\n" +
            "    \"distance\": \"1480.0\",\n" +
            "    \"duration\": \"738\",\n" +
            "    \"latitude\": \"39.33092244056483\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67173081530186\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"05'20\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"9.77\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1139\",\n" +
            "    \"distance\": \"1490.0\",\n" +
            "    \"duration\": \"741\",\n" +
            "    \"latitude\": \"39.33093403038386\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67168738214353\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"06'08\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"7.64\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1135\",\n" +
            "    \"distance\": \"1500.0\",\n" +
            "    \"duration\": \"763\",\n" +
            "    \"latitude\": \"39.3309054960589\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67158881575688\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"08'28\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"1.37\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1136\",\n" +
            "    \"distance\": \"1510.0\",\n" +
            "    \"duration\": \"772\",\n" +
            "    \"latitude\": \"39.33087402978128\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67170240997633\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"18'20\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"3.67\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1137\",\n" +
            "    \"distance\": \"1520.0\",\n" +
            "    \"duration\": \"783\",\n" +
            "    \"latitude\": \"39.330829115819874\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67175920362082\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"17'05\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"2.15\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"3\",\n" +
            "    \"altitude\": \"1139\",\n" +
            "    \"distance\": \"1530.0\",\n" +
            "    \"duration\": \"810\",\n" +
            "    \"latitude\": \"39.330900791932486\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67174584774303\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"08'49\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"0.0\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"5\",\n" +
            "    \"altitude\": \"1139\",\n" +
            "    \"distance\": \"1540.0\",\n" +
            "    \"duration\": \"819\",\n" +
            "    \"latitude\": \"39.330899267303074\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67182102278461\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"08'51\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"0.0\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1139\",\n" +
            "    \"distance\": \"1550.0\",\n" +
            "    \"duration\": \"825\",\n" +
            "    \"latitude\": \"39.330869128917094\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67175586730325\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"16'12\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"3.51\"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"1135\",\n" +
            "    \"distance\": \"1570.0\",\n" +
            "    \"duration\": \"834\",\n" +
            "    \"latitude\": \"39.330602780277516\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67199138452854\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"10'47\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"32.88\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1129\",\n" +
            "    \"distance\": \"1590.0\",\n" +
            "    \"duration\": \"837\",\n" +
            "    \"latitude\": \"39.330393113362184\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67222022670266\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"01'49\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"37.14\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1127\",\n" +
            "    \"distance\": \"1620.0\",\n" +
            "    \"duration\": \"840\",\n" +
            "    \"latitude\": \"39.330171748863734\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67243570329808\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"01'36\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"33.83\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1125\",\n" +
            "    \"distance\": \"1650.0\",\n" +
            "    \"duration\": \"843\",\n" +
            "    \"latitude\": \"39.330003715195666\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67263615147988\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"01'46\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"28.19\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1123\",\n" +
            "    \"distance\": \"1670.0\",\n" +
            "    \"duration\": \"846\",\n" +
            "    \"latitude\": \"39.32991573017187\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67284162126191\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"02'07\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"19.94\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1122\",\n" +
            "    \"distance\": \"1690.0\",\n" +
            "    \"duration\": \"849\",\n" +
            "    \"latitude\": \"39.32981074268634\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67287502012127\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"03'00\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"15.16\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1121\",\n" +
            "    \"distance\": \"1710.0\",\n" +
            "    \"duration\": \"852\",\n" +
            "    \"latitude\": \"39.32978265017705\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67300866267918\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"03'57\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"16.64\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1119\",\n" +
            "    \"distance\": \"1720.0\",\n" +
            "    \"duration\": \"855\",\n" +
            "    \"latitude\": \"39.32971108230946\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67307881824554\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"03'36\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"14.14\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1117\",\n" +
            "    \"distance\": \"1730.0\",\n" +
            "    \"duration\": \"858\",\n" +
            "    \"latitude\": \"39.32961460735842\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67320409988042\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"04'14\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"18.22\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1115\",\n" +
            "    \"distance\": \"1740.0\",\n" +
            "    \"duration\": \"861\",\n" +
            "    \"latitude\": \"39.32951647771958\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6733360637261\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"03'17\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"22.35\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1112\",\n" +
            "    \"distance\": \"1760.0\",\n" +
            "    \"duration\": \"864\",\n" +
            "    \"latitude\": \"39.329488512880474\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67353652987862\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"02'41\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"21.76\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1110\",\n" +
            "    \"distance\": \"1780.0\",\n" +
            "    \"duration\": \"867\",\n" +
            "    \"latitude\": \"39.32942707110743\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67367016897192\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"02'45\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"13.56\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1107\",\n" +
            "    \"distance\": \"1790.0\",\n" +
            "    \"duration\": \"870\",\n" +
            "    \"latitude\": \"39.32925716037203\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67376035999321\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"04'25\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"24.16\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1104\",\n" +
            "    \"distance\": \"1810.0\",\n" +
            "    \"duration\": \"873\",\n" +
            "    \"latitude\": \"39.32924928846917\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67400426424165\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"02'29\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"23.59\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1100\",\n" +
            "    \"distance\": \"1830.0\",\n" +
            "    \"duration\": \"876\",\n" +
            "    \"latitude\": \"39.32912269399354\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67407441360517\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"02'32\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"22.55\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1097\",\n" +
            "    \"distance\": \"1850.0\",\n" +
            "    \"duration\": \"879\",\n" +
            "    \"latitude\": \"39.32903132393141\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67425315533733\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"02'39\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"24.65\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1093\",\n" +
            "    \"distance\": \"1860.0\",\n" +
            "    \"duration\": \"882\",\n" +
            "    \"latitude\": \"39.32893321064449\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67439347289515\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"02'26\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"20.94\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1088\",\n" +
            "    \"distance\": \"1880.0\",\n" +
            "    \"duration\": \"885\",\n" +
            "    \"latitude\": \"39.32879006268588\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67452710278467\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"0\",\n" +
            "    \"nLapTime\": \"02'51\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"26.53\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1084\",\n" +
            "    \"distance\": \"1900.0\",\n" +
            "    \"duration\": \"888\",\n" +
            "    \"latitude\": \"39.32867047335645\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67477266515947\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'15\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"30.39\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1080\",\n" +
            "    \"distance\": \"1930.0\",\n" +
            "    \"duration\": \"891\",\n" +
            "    \"latitude\": \"39.328564147362684\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6749781351789\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"01'58\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"28.69\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1075\",\n" +
            "    \"distance\": \"1950.0\",\n" +
            "    \"duration\": \"894\",\n" +
            "    \"latitude\": \"39.32847617970846\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67519196055896\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'05\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"23.16\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1070\",\n" +
            "    \"distance\": \"1970.0\",\n" +
            "    \"duration\": \"897\",\n" +
            "    \"latitude\": \"39.32833134849695\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.675317237749\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'35\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"23.62\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1066\",\n" +
            "    \"distance\": \"1990.0\",\n" +
            "    \"duration\": \"900\",\n" +
            "    \"latitude\": \"39.32828003678964\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67551603246318\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'32\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"21.32\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1063\",\n" +
            "    \"distance\": \"2000.0\",\n" +
            "    \"duration\": \"903\",\n" +
            "    \"latitude\": \"39.328176921408875\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6756563501982\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'48\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"23.72\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1059\",\n" +
            "    \"distance\": \"2020.0\",\n" +
            "    \"duration\": \"906\",\n" +
            "    \"latitude\": \"39.32815399853802\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67587686635729\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'31\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"22.21\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1055\",\n" +
            "    \"distance\": \"2040.0\",\n" +
            "    \"duration\": \"909\",\n" +
            "    \"latitude\": \"39.32804405668207\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67593532409951\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'42\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"16.7\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1052\",\n" +
            "    \"distance\": \"2050.0\",\n" +
            "    \"duration\": \"912\",\n" +
            "    \"latitude\": \"39.3280843479242\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67607732987506\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'35\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"18.02\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1048\",\n" +
            "    \"distance\": \"2070.0\",\n" +
            "    \"duration\": \"915\",\n" +
            "    \"latitude\": \"39.32801780853381\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67616085187156\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'19\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"17.88\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1045\",\n" +
            "    \"distance\": \"2080.0\",\n" +
            "    \"duration\": \"918\",\n" +
            "    \"latitude\": \"39.32799140058987\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67630284973609\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'21\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"15.42\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1042\",\n" +
            "    \"distance\": \"2090.0\",\n" +
            "    \"duration\": \"921\",\n" +
            "    \"latitude\": \"39.32806168737252\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67643483567389\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'53\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"13.59\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1039\",\n" +
            "    \"distance\": \"2100.0\",\n" +
            "    \"duration\": \"924\",\n" +
            "    \"latitude\": \"39.327960079758775\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67649162391777\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'24\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"15.08\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1035\",\n" +
            "    \"distance\": \"2120.0\",\n" +
            "    \"duration\": \"927\",\n" +
            "    \"latitude\": \"39.3279836291417\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67659854527648\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'58\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"15.68\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1031\",\n" +
            "    \"distance\": \"2130.0\",\n" +
            "    \"duration\": \"930\",\n" +
            "    \"latitude\": \"39.32806052512903\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67669879066771\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'49\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"14.86\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1029\",\n" +
            "    \"distance\": \"2140.0\",\n" +
            "    \"duration\": \"933\",\n" +
            "    \"latitude\": \"39.32800229122078\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67676560778328\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'02\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"14.54\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1025\",\n" +
            "    \"distance\": \"2150.0\",\n" +
            "    \"duration\": \"936\",\n" +
            "    \"latitude\": \"39.327984230367356\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.676912618705\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'07\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"16.43\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1022\",\n" +
            "    \"distance\": \"2160.0\",\n" +
            "    \"duration\": \"939\",\n" +
            "    \"latitude\": \"39.32805783619741\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67703625223949\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'39\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"16.04\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1018\",\n" +
            "    \"distance\": \"2170.0\",\n" +
            "    \"duration\": \"942\",\n" +
            "    \"latitude\": \"39.32797131910171\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67713647809921\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'44\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"16.23\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1016\",\n" +
            "    \"distance\": \"2190.0\",\n" +
            "    \"duration\": \"945\",\n" +
            "    \"latitude\": \"39.32802998479426\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67729519260682\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'41\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"18.03\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1012\",\n" +
            "    \"distance\": \"2200.0\",\n" +
            "    \"duration\": \"948\",\n" +
            "    \"latitude\": \"39.327998555354725\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67742716664755\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'19\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"19.85\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1008\",\n" +
            "    \"distance\": \"2210.0\",\n" +
            "    \"duration\": \"951\",\n" +
            "    \"latitude\": \"39.327975594476456\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67762763658709\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'01\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"23.16\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1004\",\n" +
            "    \"distance\": \"2230.0\",\n" +
            "    \"duration\": \"954\",\n" +
            "    \"latitude\": \"39.327940884467225\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67778801062448\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'35\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"14.42\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"1000\",\n" +
            "    \"distance\": \"2240.0\",\n" +
            "    \"duration\": \"957\",\n" +
            "    \"latitude\": \"39.32787276406108\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6779166391533\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'09\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"15.17\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"997\",\n" +
            "    \"distance\": \"2260.0\",\n" +
            "    \"duration\": \"960\",\n" +
            "    \"latitude\": \"39.327899712461814\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67805697338625\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'57\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"13.07\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"993\",\n" +
            "    \"distance\": \"2270.0\",\n" +
            "    \"duration\": \"963\",\n" +
            "    \"latitude\": \"39.327799794752536\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67812545627146\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'35\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"16.25\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"992\",\n" +
            "    \"distance\": \"2280.0\",\n" +
            "    \"duration\": \"966\",\n" +
            "    \"latitude\": \"39.32768301668925\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67809704190617\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'41\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"13.93\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"990\",\n" +
            "    \"distance\": \"2290.0\",\n" +
            "    \"duration\": \"969\",\n" +
            "    \"latitude\": \"39.32757796856394\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6780986998831\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'18\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"16.39\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"988\",\n" +
            "    \"distance\": \"2310.0\",\n" +
            "    \"duration\": \"972\",\n" +
            "    \"latitude\": \"39.327620020263545\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67828915419196\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'39\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"17.93\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"986\",\n" +
            "    \"distance\": \"2320.0\",\n" +
            "    \"duration\": \"975\",\n" +
            "    \"latitude\": \"39.327591922582\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67841945821965\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'20\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"10.0\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"984\",\n" +
            "    \"distance\": \"2340.0\",\n" +
            "    \"duration\": \"978\",\n" +
            "    \"latitude\": \"39.3274368276107\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67840941592316\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"06'00\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"20.39\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"981\",\n" +
            "    \"distance\": \"2350.0\",\n" +
            "    \"duration\": \"981\",\n" +
            "    \"latitude\": \"39.32744558083991\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67862659601727\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'56\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"21.23\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"978\",\n" +
            "    \"distance\": \"2370.0\",\n" +
            "    \"duration\": \"984\",\n" +
            "    \"latitude\": \"39.32736742350062\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67873851736935\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'49\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"12.15\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"975\",\n" +
            "    \"distance\": \"2380.0\",\n" +
            "    \"duration\": \"987\",\n" +
            "    \"latitude\": \"39.32723397058415\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67871010098068\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'56\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"18.41\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"972\",\n" +
            "    \"distance\": \"2400.0\",\n" +
            "    \"duration\": \"990\",\n" +
            "    \"latitude\": \"39.32725102920306\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67891057603268\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'15\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"22.93\"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"969\",\n" +
            "    \"distance\": \"2420.0\",\n" +
            "    \"duration\": \"993\",\n" +
            "    \"latitude\": \"39.327186256456585\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67904588752883\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'36\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"12.44\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"965\",\n" +
            "    \"distance\": \"2430.0\",\n" +
            "    \"duration\": \"996\",\n" +
            "    \"latitude\": \"39.327024456330385\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67901746772577\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'49\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"20.11\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"961\",\n" +
            "    \"distance\": \"2450.0\",\n" +
            "    \"duration\": \"999\",\n" +
            "    \"latitude\": \"39.327039834627996\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67921126016412\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'59\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"20.45\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"958\",\n" +
            "    \"distance\": \"2470.0\",\n" +
            "    \"duration\": \"1002\",\n" +
            "    \"latitude\": \"39.3270001444092\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67938332807313\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'56\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"15.85\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"955\",\n" +
            "    \"distance\": \"2480.0\",\n" +
            "    \"duration\": \"1005\",\n" +
            "    \"latitude\": \"39.326848393927115\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67937829799568\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'47\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"18.17\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"951\",\n" +
            "    \"distance\": \"2500.0\",\n" +
            "    \"duration\": \"1008\",\n" +
            "    \"latitude\": \"39.3268820473181\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.679537009856\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'18\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"18.03\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"949\",\n" +
            "    \"distance\": \"2510.0\",\n" +
            "    \"duration\": \"1011\",\n" +
            "    \"latitude\": \"39.32698070371357\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67968069405462\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'19\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"17.51\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"947\",\n" +
            "    \"distance\": \"2530.0\",\n" +
            "    \"duration\": \"1014\",\n" +
            "    \"latitude\": \"39.32690252384813\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67978092115747\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'25\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"15.3\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"943\",\n" +
            "    \"distance\": \"2540.0\",\n" +
            "    \"duration\": \"1017\",\n" +
            "    \"latitude\": \"39.326770978130966\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67987780061934\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'55\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"19.46\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"939\",\n" +
            "    \"distance\": \"2560.0\",\n" +
            "    \"duration\": \"1020\",\n" +
            "    \"latitude\": \"39.32686139612415\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68007327265934\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'04\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"21.08\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"937\",\n" +
            "    \"distance\": \"2580.0\",\n" +
            "    \"duration\": \"1023\",\n" +
            "    \"latitude\": \"39.32692843734157\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68025203578178\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'50\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"15.68\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"933\",\n" +
            "    \"distance\": \"2590.0\",\n" +
            "    \"duration\": \"1026\",\n" +
            "    \"latitude\": \"39.32678677163261\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6802887721115\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'49\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"18.03\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"930\",\n" +
            "    \"distance\": \"2610.0\",\n" +
            "    \"duration\": \"1029\",\n" +
            "    \"latitude\": \"39.3267919945341\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68040404467314\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'19\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"14.83\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"928\",\n" +
            "    \"distance\": \"2620.0\",\n" +
            "    \"duration\": \"1032\",\n" +
            "    \"latitude\": \"39.32686226519675\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68052767808396\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'02\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"16.06\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"926\",\n" +
            "    \"distance\": \"2630.0\",\n" +
            "    \"duration\": \"1035\",\n" +
            "    \"latitude\": \"39.32686431915736\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68072982180149\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'44\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"20.41\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"923\",\n" +
            "    \"distance\": \"2650.0\",\n" +
            "    \"duration\": \"1038\",\n" +
            "    \"latitude\": \"39.32691143655888\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68095368876875\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'56\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"24.08\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"920\",\n" +
            "    \"distance\": \"2670.0\",\n" +
            "    \"duration\": \"1041\",\n" +
            "    \"latitude\": \"39.326873509049314\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68117587481636\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'29\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"24.82\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"917\",\n" +
            "    \"distance\": \"2690.0\",\n" +
            "    \"duration\": \"1044\",\n" +
            "    \"latitude\": \"39.326785547365986\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68139304293662\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'25\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"23.33\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"915\",\n" +
            "    \"distance\": \"2710.0\",\n" +
            "    \"duration\": \"1047\",\n" +
            "    \"latitude\": \"39.326809255838796\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68158349472931\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'34\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"20.02\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"913\",\n" +
            "    \"distance\": \"2730.0\",\n" +
            "    \"duration\": \"1050\",\n" +
            "    \"latitude\": \"39.32683796984376\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68177561764729\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'59\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"18.28\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"912\",\n" +
            "    \"distance\": \"2750.0\",\n" +
            "    \"duration\": \"1053\",\n" +
            "    \"latitude\": \"39.326814979029095\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68196105184126\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'16\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"21.13\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"911\",\n" +
            "    \"distance\": \"2760.0\",\n" +
            "    \"duration\": \"1056\",\n" +
            "    \"latitude\": \"39.32674032164409\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68215984454183\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'50\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"25.68\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"908\",\n" +
            "    \"distance\": \"2780.0\",\n" +
            "    \"duration\": \"1059\",\n" +
            "    \"latitude\": \"39.32666076999294\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6824154369696\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'20\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"29.32\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"905\",\n" +
            "    \"distance\": \"2800.0\",\n" +
            "    \"duration\": \"1062\",\n" +
            "    \"latitude\": \"39.326576276155095\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68270276998615\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'02\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"30.51\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"901\",\n" +
            "    \"distance\": \"2830.0\",\n" +
            "    \"duration\": \"1065\",\n" +
            "    \"latitude\": \"39.326480119169275\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68299511311237\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"01'57\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"31.99\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"897\",\n" +
            "    \"distance\": \"2860.0\",\n" +
            "    \"duration\": \"1068\",\n" +
            "    \"latitude\": \"39.326357243947456\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68326740556049\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"01'52\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"31.1\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"893\",\n" +
            "    \"distance\": \"2880.0\",\n" +
            "    \"duration\": \"1071\",\n" +
            "    \"latitude\": \"39.326259421969176\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68356141845213\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"01'55\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"34.08\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"890\",\n" +
            "    \"distance\": \"2910.0\",\n" +
            "    \"duration\": \"1074\",\n" +
            "    \"latitude\": \"39.326193348477325\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68389051722167\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"01'45\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"35.09\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"886\",\n" +
            "    \"distance\": \"2940.0\",\n" +
            "    \"duration\": \"1077\",\n" +
            "    \"latitude\": \"39.32610728054269\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68422796603414\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"01'42\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"36.26\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"883\",\n" +
            "    \"distance\": \"2970.0\",\n" +
            "    \"duration\": \"1080\",\n" +
            "    \"latitude\": \"39.32599282044068\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68454202266796\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"01'39\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"34.4\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"879\",\n" +
            "    \"distance\": \"3000.0\",\n" +
            "    \"duration\": \"1083\",\n" +
            "    \"latitude\": \"39.325913402318484\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68486944767491\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"01'44\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"33.82\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"877\",\n" +
            "    \"distance\": \"3030.0\",\n" +
            "    \"duration\": \"1086\",\n" +
            "    \"latitude\": \"39.325838967077836\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6851868492105\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"01'46\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"33.58\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"874\",\n" +
            "    \"distance\": \"3060.0\",\n" +
            "    \"duration\": \"1089\",\n" +
            "    \"latitude\": \"39.325786195909664\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68549757046108\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"01'47\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"31.29\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"872\",\n" +
            "    \"distance\": \"3090.0\",\n" +
            "    \"duration\": \"1092\",\n" +
            "    \"latitude\": \"39.325780060027135\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.685779896983\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"01'55\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"27.43\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"871\",\n" +
            "    \"distance\": \"3110.0\",\n" +
            "    \"duration\": \"1095\",\n" +
            "    \"latitude\": \"39.32580548907871\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68600041566086\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"02'11\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"19.86\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"870\",\n" +
            "    \"distance\": \"3130.0\",\n" +
            "    \"duration\": \"1098\",\n" +
            "    \"latitude\": \"39.325865796189795\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68614743315928\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"03'01\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"14.96\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"870\",\n" +
            "    \"distance\": \"3150.0\",\n" +
            "    \"duration\": \"1101\",\n" +
            "    \"latitude\": \"39.32592436314696\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68625602722626\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'00\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.99\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"871\",\n" +
            "    \"distance\": \"3160.0\",\n" +
            "    \"duration\": \"1104\",\n" +
            "    \"latitude\": \"39.32595621876135\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6863479123177\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'00\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"10.22\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"871\",\n" +
            "    \"distance\": \"3170.0\",\n" +
            "    \"duration\": \"1107\",\n" +
            "    \"latitude\": \"39.32598296470164\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68638299745825\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'52\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"5.53\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"872\",\n" +
            "    \"distance\": \"3180.0\",\n" +
            "    \"duration\": \"1121\",\n" +
            "    \"latitude\": \"39.326091388957835\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68640305733089\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"--\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"0.0\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"876\",\n" +
            "    \"distance\": \"3190.0\",\n" +
            "    \"duration\": \"1195\",\n" +
            "    \"latitude\": \"39.32610280596422\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68626774271091\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"40'16\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"0.0\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"876\",\n" +
            "    \"distance\": \"3200.0\",\n" +
            "    \"duration\": \"1198\",\n" +
            "    \"latitude\": \"39.326104438757554\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68624936665157\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"06'14\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"4.6\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"877\",\n" +
            "    \"distance\": \"3210.0\",\n" +
            "    \"duration\": \"1207\",\n" +
            "    \"latitude\": \"39.32618569427603\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68601048490474\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'03\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"10.09\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"878\",\n" +
            "    \"distance\": \"3220.0\",\n" +
            "    \"duration\": \"1210\",\n" +
            "    \"latitude\": \"39.326213823667636\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68589521881434\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'56\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.58\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"878\",\n" +
            "    \"distance\": \"3230.0\",\n" +
            "    \"duration\": \"1213\",\n" +
            "    \"latitude\": \"39.326258621491625\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68577661349744\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'10\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"12.58\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"877\",\n" +
            "    \"distance\": \"3240.0\",\n" +
            "    \"duration\": \"1216\",\n" +
            "    \"latitude\": \"39.326286772834834\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68567304126192\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'46\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"10.01\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"879\",\n" +
            "    \"distance\": \"3250.0\",\n" +
            "    \"duration\": \"1219\",\n" +
            "    \"latitude\": \"39.326363296927205\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68557782766807\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'59\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"10.64\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"880\",\n" +
            "    \"distance\": \"3260.0\",\n" +
            "    \"duration\": \"1222\",\n" +
            "    \"latitude\": \"39.326374792284376\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68548427675978\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'38\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"6.31\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"882\",\n" +
            "    \"distance\": \"3270.0\",\n" +
            "    \"duration\": \"1225\",\n" +
            "    \"latitude\": \"39.326409626027655\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68538738745357\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"09'30\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"9.46\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"883\",\n" +
            "    \"distance\": \"3280.0\",\n" +
            "    \"duration\": \"1228\",\n" +
            "    \"latitude\": \"39.32645615740376\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68530386413227\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"06'20\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"9.13\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"883\",\n" +
            "    \"distance\": \"3290.0\",\n" +
            "    \"duration\": \"1231\",\n" +
            "    \"latitude\": \"39.32648597593808\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68520029179722\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"06'34\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"10.8\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"883\",\n" +
            "    \"distance\": \"3300.0\",\n" +
            "    \"duration\": \"1234\",\n" +
            "    \"latitude\": \"39.32651412059756\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68509337803579\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'33\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"12.98\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"885\",\n" +
            "    \"distance\": \"3310.0\",\n" +
            "    \"duration\": \"1237\",\n" +
            "    \"latitude\": \"39.32654393584195\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68498813499205\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'37\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"10.32\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"885\",\n" +
            "    \"distance\": \"3320.0\",\n" +
            "    \"duration\": \"1240\",\n" +
            "    \"latitude\": \"39.32657208670933\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68488456226831\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'48\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.71\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"2\",\n" +
            "    \"altitude\": \"887\",\n" +
            "    \"distance\": \"3330.0\",\n" +
            "    \"duration\": \"1243\",\n" +
            "    \"latitude\": \"39.326608609780976\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68479936691607\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'07\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"7.15\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"889\",\n" +
            "    \"distance\": \"3340.0\",\n" +
            "    \"duration\": \"1246\",\n" +
            "    \"latitude\": \"39.32662510083837\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68470247501907\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"08'23\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"10.4\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"892\",\n" +
            "    \"distance\": \"3350.0\",\n" +
            "    \"duration\": \"1252\",\n" +
            "    \"latitude\": \"39.32667636804198\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6844786227215\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'11\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.63\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"894\",\n" +
            "    \"distance\": \"3360.0\",\n" +
            "    \"duration\": \"1255\",\n" +
            "    \"latitude\": \"39.32670949887496\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68436335620355\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'09\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"12.23\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"897\",\n" +
            "    \"distance\": \"3380.0\",\n" +
            "    \"duration\": \"1258\",\n" +
            "    \"latitude\": \"39.326742651849386\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68425978374084\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'54\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"12.23\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"900\",\n" +
            "    \"distance\": \"3390.0\",\n" +
            "    \"duration\": \"1261\",\n" +
            "    \"latitude\": \"39.32678079769709\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68415120005888\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'54\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"12.19\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"901\",\n" +
            "    \"distance\": \"3400.0\",\n" +
            "    \"duration\": \"1264\",\n" +
            "    \"latitude\": \"39.32681227355661\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68404261551679\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'55\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"12.36\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"902\",\n" +
            "    \"distance\": \"3410.0\",\n" +
            "    \"duration\": \"1267\",\n" +
            "    \"latitude\": \"39.32684378111113\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68395073683254\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"04'51\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"10.97\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"904\",\n" +
            "    \"distance\": \"3420.0\",\n" +
            "    \"duration\": \"1273\",\n" +
            "    \"latitude\": \"39.32690509685112\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68375027322\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'11\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.35\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"905\",\n" +
            "    \"distance\": \"3430.0\",\n" +
            "    \"duration\": \"1276\",\n" +
            "    \"latitude\": \"39.326939923356974\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68365004184871\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'17\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.31\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"906\",\n" +
            "    \"distance\": \"3440.0\",\n" +
            "    \"duration\": \"1279\",\n" +
            "    \"latitude\": \"39.32697642683373\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68355482241743\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'18\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.29\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"907\",\n" +
            "    \"distance\": \"3450.0\",\n" +
            "    \"duration\": \"1282\",\n" +
            "    \"latitude\": \"39.327007924644214\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68345793175057\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'18\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"10.54\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"908\",\n" +
            "    \"distance\": \"3460.0\",\n" +
            "    \"duration\": \"1285\",\n" +
            "    \"latitude\": \"39.32703941605434\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68335769985397\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'41\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.69\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"909\",\n" +
            "    \"distance\": \"3470.0\",\n" +
            "    \"duration\": \"1288\",\n" +
            "    \"latitude\": \"39.32707259080433\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68326582109856\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'07\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.42\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"910\",\n" +
            "    \"distance\": \"3480.0\",\n" +
            "    \"duration\": \"1291\",\n" +
            "    \"latitude\": \"39.32710075989123\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6831722711108\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'15\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.01\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"912\",\n" +
            "    \"distance\": \"3490.0\",\n" +
            "    \"duration\": \"1294\",\n" +
            "    \"latitude\": \"39.32713725680738\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68307371030124\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'26\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.5\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"913\",\n" +
            "    \"distance\": \"3500.0\",\n" +
            "    \"duration\": \"1297\",\n" +
            "    \"latitude\": \"39.32716708057335\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68297347805424\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'13\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.59\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"916\",\n" +
            "    \"distance\": \"3510.0\",\n" +
            "    \"duration\": \"1303\",\n" +
            "    \"latitude\": \"39.32724007420726\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68277635625579\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'04\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"10.92\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"918\",\n" +
            "    \"distance\": \"3520.0\",\n" +
            "    \"duration\": \"1306\",\n" +
            "    \"latitude\": \"39.32727324237146\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6826811361037\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'29\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"11.2\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"920\",\n" +
            "    \"distance\": \"3530.0\",\n" +
            "    \"duration\": \"1309\",\n" +
            "    \"latitude\": \"39.32730473983468\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6825842451202\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'21\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"10.37\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"922\",\n" +
            "    \"distance\": \"3540.0\",\n" +
            "    \"duration\": \"1312\",\n" +
            "    \"latitude\": \"39.32733124118807\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6824906947054\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'47\\\"\",\n" +
            "    \"nStatus\": \"2\",\n" +
            "    \"speed\": \"9.94\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"925\",\n" +
            "    \"distance\": \"3550.0\",\n" +
            "    \"duration\": \"1315\",\n" +
            "    \"latitude\": \"39.327364396507726\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68238879205971\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"06'02\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.16\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"927\",\n" +
            "    \"distance\": \"3560.0\",\n" +
            "    \"duration\": \"1318\",\n" +
            "    \"latitude\": \"39.32739755497664\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68228855998396\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'22\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.8\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"929\",\n" +
            "    \"distance\": \"3570.0\",\n" +
            "    \"duration\": \"1321\",\n" +
            "    \"latitude\": \"39.32743072297116\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68219333968513\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'33\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.27\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"931\",\n" +
            "    \"distance\": \"3580.0\",\n" +
            "    \"duration\": \"1324\",\n" +
            "    \"latitude\": \"39.32746390368419\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68210480177088\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'50\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"9.77\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"932\",\n" +
            "    \"distance\": \"3590.0\",\n" +
            "    \"duration\": \"1327\",\n" +
            "    \"latitude\": \"39.32749539138591\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.6820028988096\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"06'08\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.33\"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"932\",\n" +
            "    \"distance\": \"3600.0\",\n" +
            "    \"duration\": \"1330\",\n" +
            "    \"latitude\": \"39.32752687586522\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68189932521696\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'17\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.25\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"933\",\n" +
            "    \"distance\": \"3610.0\",\n" +
            "    \"duration\": \"1333\",\n" +
            "    \"latitude\": \"39.32756003098084\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68179742240139\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'20\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.99\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"934\",\n" +
            "    \"distance\": \"3620.0\",\n" +
            "    \"duration\": \"1336\",\n" +
            "    \"latitude\": \"39.327594856735004\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68169719036524\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'27\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.01\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"937\",\n" +
            "    \"distance\": \"3630.0\",\n" +
            "    \"duration\": \"1342\",\n" +
            "    \"latitude\": \"39.327651174682615\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68150006582715\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'31\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.05\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"939\",\n" +
            "    \"distance\": \"3640.0\",\n" +
            "    \"duration\": \"1345\",\n" +
            "    \"latitude\": \"39.3276860099212\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68140484553962\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'25\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.74\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"940\",\n" +
            "    \"distance\": \"3650.0\",\n" +
            "    \"duration\": \"1348\",\n" +
            "    \"latitude\": \"39.327722503041294\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68130461361648\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'35\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.01\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"941\",\n" +
            "    \"distance\": \"3660.0\",\n" +
            "    \"duration\": \"1351\",\n" +
            "    \"latitude\": \"39.327755661171345\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68120438127211\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'26\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.4\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"942\",\n" +
            "    \"distance\": \"3670.0\",\n" +
            "    \"duration\": \"1354\",\n" +
            "    \"latitude\": \"39.32778715179354\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68110414870817\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'46\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.75\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"942\",\n" +
            "    \"distance\": \"3680.0\",\n" +
            "    \"duration\": \"1357\",\n" +
            "    \"latitude\": \"39.32782364802575\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68100558733505\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'34\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.79\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"943\",\n" +
            "    \"distance\": \"3690.0\",\n" +
            "    \"duration\": \"1360\",\n" +
            "    \"latitude\": \"39.32785513859728\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68090535473661\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'33\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.71\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"944\",\n" +
            "    \"distance\": \"3700.0\",\n" +
            "    \"duration\": \"1363\",\n" +
            "    \"latitude\": \"39.32788664191803\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68081180455124\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'36\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.66\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"946\",\n" +
            "    \"distance\": \"3710.0\",\n" +
            "    \"duration\": \"1366\",\n" +
            "    \"latitude\": \"39.32792314127353\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68071491373985\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'37\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.29\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"947\",\n" +
            "    \"distance\": \"3720.0\",\n" +
            "    \"duration\": \"1369\",\n" +
            "    \"latitude\": \"39.327954641358765\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68061969292116\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'49\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.27\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"949\",\n" +
            "    \"distance\": \"3730.0\",\n" +
            "    \"duration\": \"1375\",\n" +
            "    \"latitude\": \"39.328019289782254\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68041922780169\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'28\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.91\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"951\",\n" +
            "    \"distance\": \"3740.0\",\n" +
            "    \"duration\": \"1378\",\n" +
            "    \"latitude\": \"39.32804912232682\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68032400674875\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'29\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.53\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"953\",\n" +
            "    \"distance\": \"3750.0\",\n" +
            "    \"duration\": \"1381\",\n" +
            "    \"latitude\": \"39.32808729225717\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68022878668981\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'41\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.7\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"953\",\n" +
            "    \"distance\": \"3760.0\",\n" +
            "    \"duration\": \"1384\",\n" +
            "    \"latitude\": \"39.328118782660276\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68012855399466\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'36\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.03\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"955\",\n" +
            "    \"distance\": \"3770.0\",\n" +
            "    \"duration\": \"1387\",\n" +
            "    \"latitude\": \"39.32815527548701\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.68002832189329\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'26\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.76\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"957\",\n" +
            "    \"distance\": \"3780.0\",\n" +
            "    \"duration\": \"1390\",\n" +
            "    \"latitude\": \"39.32818510476609\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67993143019994\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'34\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"10.85\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"959\",\n" +
            "    \"distance\": \"3790.0\",\n" +
            "    \"duration\": \"1393\",\n" +
            "    \"latitude\": \"39.32821492124378\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67982785606559\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'31\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.28\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"accuracy\": \"1\",\n" +
            "    \"altitude\": \"960\",\n" +
            "    \"distance\": \"3800.0\",\n" +
            "    \"duration\": \"1396\",\n" +
            "    \"latitude\": \"39.32824474090134\",\n" +
            "    \"latitudeOffset\": \"\",\n" +
            "    \"longitude\": \"114.67972595253478\",\n" +
            "    \"longitudeOffset\": \"\",\n" +
            "    \"nLapPoint\": \"1\",\n" +
            "    \"nLapTime\": \"05'19\\\"\",\n" +
            "    \"nStatus\": \"1\",\n" +
            "    \"speed\": \"11.4\"\n" +
            "  }\n" +
            "]");
}
