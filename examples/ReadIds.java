/**
 * A caller of the tables: reads drawable IDs by field name, as compiled code does, and prints them.
 * Run after the build with: java -cp target/classes examples/ReadIds.java
 */
public class ReadIds {
    public static void main(String[] args) {
        // One shared name, through the hex table (zzpage) and the decimal one (zzrouter): one value.
        System.out.printf("core.zzpage    abc_ab_share_pack_mtrl_alpha = 0x%08X%n",
                com.privinia.core.zzpage.R$drawable.abc_ab_share_pack_mtrl_alpha);
        System.out.printf("core.zzrouter  abc_ab_share_pack_mtrl_alpha = 0x%08X%n",
                com.privinia.core.zzrouter.R$drawable.abc_ab_share_pack_mtrl_alpha);
        // A name only core.lego declares.
        System.out.printf("core.lego      bg_zzhome_round              = 0x%08X%n",
                com.privinia.core.lego.R$drawable.bg_zzhome_round);
    }
}
