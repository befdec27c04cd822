package common;

import java.util.ArrayList;
import java.util.List;

/** Small conversions shared by the switch VLAN screens. */
public final class Common {

    private Common() {
    }

    /** The numbers as text, in the same order; a null list gives an empty one. */
    public static List<String> toStringList(List<Integer> numbers) {
        List<String> result = new ArrayList<>();
        if (numbers != null) {
            for (Integer number : numbers) {
                result.add(String.valueOf(number));
            }
        }
        return result;
    }
}
