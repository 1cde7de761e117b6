package com.minobex.wallpaper.hdwallpaper;

public class AdConfig {
    public AdConfig(String commaSeparated){
        String data=commaSeparated;
        String [] a=data.split(",");
        // At least 8 comma-separated fields are needed. Extra fields are ignored, and spaces are
        // removed anywhere inside a field. Any rejection leaves every number at 0 and both strings
        // "".
        if (a.length>7  )
        {
            // Fields 3 and 4 are only checked for being non-empty. Non-numeric text there makes
            // the parse below throw out of the constructor. Field 5 is not checked at all.
            if (!isNumeric(a[0].replace(" ",""))  || !isNumeric(a[1].replace(" ",""))  ||  !isNumeric(a[2].replace(" ",""))
                    ||  a[3].replace(" ","").equals("")
                    ||  a[4].replace(" ","").equals("")
                    ) {
                seed=0;
                threshold=0;
                modulus=0;
                cap=0;
                frequency=0;
                limit=0;
                network="";
                placement="";

            }
            else {

                seed = Long.parseLong(a[0].replace(" ", ""));
                threshold = Long.parseLong(a[1].replace(" ", ""));
                modulus = Long.parseLong(a[2].replace(" ", ""));
                cap = Long.parseLong(a[3].replace(" ", ""));


                frequency = Long.parseLong( a[4].replace(" ", ""));
                // Clamped so a valid config never has a frequency of 0. Example:
                // "3,2,5,10,0,4,AdMob,home" gives frequency 1 and network "admob".
                if (frequency<1){
                    frequency=1;
                }

                limit = Long.parseLong( (a[5].replace(" ", "")));
                network=a[6].replace(" ", "").toLowerCase();
                placement=a[7].replace(" ", "");
            }
        }
        else {
            seed=0;
            threshold=0;
            modulus=0;
            cap=0;
            frequency=0;
            limit=0;
            network="";
            placement="";

        }
    }
    /**
     * Accepts a leading sign. Empty text, decimals and values outside the long range return false.
     */
    public boolean isNumeric(String s) {

        try {
            Long.parseLong(s);

            return true;
        } catch (NumberFormatException e) {
            return false;
        }

    }
    long modulus;
    long threshold;
    long seed;
    long cap;
    long frequency;
    long limit;
    String network;
    String placement;

}
