import java.net.URLDecoder;

import com.ixvalia.services.ems.ExternalMediaHelper;
import com.ixvalia.services.ems.Validator;

/** Signs an external media URL with an activity, then checks the signature as a media server would. */
public class SignMediaUrl {
    public static void main(String[] args) throws Exception {
        String mediaIndex = "http://media.example/item?id=42";
        String url = ExternalMediaHelper.cookMediaIndex(mediaIndex, "demo activity");
        String signature = URLDecoder.decode(url.substring(url.indexOf("_s=") + 3), "UTF-8");
        Validator validator = new Validator(signature);
        System.out.println("signed URL: " + url);
        System.out.println("verified:   " + validator.verifySignature(mediaIndex + "&_a=demo activity"));
        System.out.println("expires:    " + validator.getExpirationDate());
    }
}
