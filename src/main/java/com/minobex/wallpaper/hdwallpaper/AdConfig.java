/*
 * Parses one comma-separated settings line into six long values, a lowercased network name and a
 * placement, after removing every space from each field. With fewer than eight fields, or a bad
 * numeric first field, all eight settings fall back to zero or empty strings.
 */
package com.minobex.wallpaper.hdwallpaper;

public class AdConfig {
    public AdConfig(String commaSeparated){
        String [] fields=commaSeparated.split(",");
        // Indexes 0 to 7 are read, so more than seven fields are needed, and extras are ignored.
        // String.split drops trailing empty fields, so "1,2,3,4,5,6,x," yields seven fields and
        // takes the fallback.
        if (fields.length>7  )
        {
            // Fields 3 and 4 are only tested for emptiness and field 5 not at all, so a non-number
            // there makes the parse below throw NumberFormatException out of the constructor.
            if (!isNumeric(fields[0].replace(" ",""))  || !isNumeric(fields[1].replace(" ",""))  ||  !isNumeric(fields[2].replace(" ",""))
                    ||  fields[3].replace(" ","").equals("")
                    ||  fields[4].replace(" ","").equals("")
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

                seed = Long.parseLong(fields[0].replace(" ", ""));
                threshold = Long.parseLong(fields[1].replace(" ", ""));
                modulus = Long.parseLong(fields[2].replace(" ", ""));
                cap = Long.parseLong(fields[3].replace(" ", ""));


                frequency = Long.parseLong( fields[4].replace(" ", ""));
                // A parsed 0 or -5 becomes 1; only the fallback paths leave frequency at 0.
                if (frequency<1){
                    frequency=1;
                }

                limit = Long.parseLong( (fields[5].replace(" ", "")));
                network=fields[6].replace(" ", "").toLowerCase();
                placement=fields[7].replace(" ", "");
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
     * True only when the whole string parses as a signed long; "3.5" or a value beyond the long
     * range gives false.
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
