package com.renrorex.ims.utils;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Checks what the user types for addresses, masks, DNS, MAC, SSID, passwords and names before it is
 * sent to a device.
 */
public class DetectedDataValidation {

    /** Why an address does not fit its mask and gateway; NONE when it fits. */
    public enum IpError {
        NONE, IP_GATEWAY_NOT_MATCH, NETWORK_ADDRESS, BROADCAST_ADDRESS
    }

    private static final Pattern IP = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern MAC = Pattern.compile(
            "^([0-9A-Fa-f]{12}|([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}|([0-9A-Fa-f]{2}-){5}[0-9A-Fa-f]{2})$");
    private static final Pattern HEX = Pattern.compile("^[0-9A-Fa-f]+$");
    private static final Pattern DOMAIN = Pattern.compile(
            "^([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)+[A-Za-z]{2,63}$");
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{6,15}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{8,32}$");
    private static final Pattern INVITE_CODE = Pattern.compile("^[A-Za-z0-9]*$");

    /** Four dotted decimal numbers 0-255, without leading zeros. */
    public static boolean isValidIp(CharSequence ip) {
        return ip != null && IP.matcher(ip).matches();
    }

    public static boolean isValidGateway(CharSequence ip) {
        return isValidIp(ip);
    }

    public static boolean isValidDestination(CharSequence ip) {
        return isValidIp(ip);
    }

    public static boolean isValidNetworkAddress(CharSequence ip) {
        return isValidIp(ip);
    }

    /** A mask is a valid address whose one bits are contiguous from the top, at least one of them. */
    public static boolean isValidMask(CharSequence mask) {
        if (!isValidIp(mask)) {
            return false;
        }
        long value = ipToLong(mask.toString().split("\\."));
        long inverted = ~value & 0xFFFFFFFFL;
        return value != 0 && (inverted & (inverted + 1)) == 0;
    }

    /** A DNS server is a unicast address: first number 1-223, not loopback. */
    public static boolean isValidDns(CharSequence dns) {
        if (!isValidIp(dns)) {
            return false;
        }
        int first = Integer.parseInt(dns.toString().split("\\.")[0]);
        return first >= 1 && first <= 223 && first != 127;
    }

    public static long ipToLong(String[] parts) {
        long value = 0;
        for (String part : parts) {
            value = (value << 8) | (Long.parseLong(part.trim()) & 0xFF);
        }
        return value;
    }

    public static long ipToLong(String ip) {
        return ipToLong(ip.split("\\."));
    }

    /** Both addresses lie in the network the mask cuts out; false when any input is malformed. */
    public static boolean isSameSegment(String ip1, String ip2, String mask) {
        if (!isValidIp(ip1) || !isValidIp(ip2) || !isValidIp(mask)) {
            return false;
        }
        long m = ipToLong(mask);
        return (ipToLong(ip1) & m) == (ipToLong(ip2) & m);
    }

    /**
     * The address must share the gateway's network and may be neither that network's own address
     * (host bits all zero) nor its broadcast address (host bits all one).
     */
    public static IpError checkIpError(String ip, String gateway, String mask) {
        if (!isSameSegment(ip, gateway, mask)) {
            return IpError.IP_GATEWAY_NOT_MATCH;
        }
        long m = ipToLong(mask);
        long host = ipToLong(ip) & ~m & 0xFFFFFFFFL;
        if (host == 0) {
            return IpError.NETWORK_ADDRESS;
        }
        if (host == (~m & 0xFFFFFFFFL)) {
            return IpError.BROADCAST_ADDRESS;
        }
        return IpError.NONE;
    }

    /** Address, mask and gateway fit together; DNS 1 is required, DNS 2 may be empty. */
    public static boolean isValidStaticConfig(String ip, String mask, String gateway, String dns1, String dns2) {
        return isValidIp(ip) && isValidMask(mask) && isValidIp(gateway)
                && checkIpError(ip, gateway, mask) == IpError.NONE
                && isValidDns(dns1) && (TextUtils.isEmpty(dns2) || isValidDns(dns2));
    }

    /** An SSID takes 1 to 32 bytes in UTF-8. */
    public static boolean isValidSsid(CharSequence ssid) {
        if (ssid == null || ssid.length() == 0) {
            return false;
        }
        return ssid.toString().getBytes(StandardCharsets.UTF_8).length <= 32;
    }

    public static boolean isHexString(CharSequence s) {
        return s != null && HEX.matcher(s).matches();
    }

    /** Twelve hex digits, bare or in pairs split by ':' or '-'. */
    public static boolean isValidMac(CharSequence mac) {
        return mac != null && MAC.matcher(mac).matches();
    }

    /** 8 to 32 visible ASCII characters, no spaces. */
    public static boolean isValidPassword(CharSequence password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidDomain(CharSequence domain) {
        return domain != null && domain.length() <= 253 && DOMAIN.matcher(domain).matches();
    }

    public static boolean isPhoneNumber(CharSequence phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmailValid(CharSequence email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isValidInviteCode(CharSequence code) {
        return code != null && INVITE_CODE.matcher(code).matches();
    }

    /** Text holding an emoji (a surrogate pair) or a control character. */
    public static boolean isIllegalInput(CharSequence s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isSurrogate(c) || Character.isISOControl(c)) {
                return true;
            }
        }
        return false;
    }

    /** A character outside Latin-1 (CJK and the like) is wide. */
    public static boolean isWideCharacter(String c) {
        return c != null && !c.isEmpty() && c.charAt(0) > 0xFF;
    }

    /** Display length: a wide character counts two, any other one. */
    public static int getLength(CharSequence s) {
        if (s == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            length += s.charAt(i) > 0xFF ? 2 : 1;
        }
        return length;
    }


    // The VLAN editor keeps each VLAN's network apart from the WANs', the other VLANs' and br0's

    /** Whether the network ip/mask overlaps none of the WAN, VLAN and br0 networks given (malformed ones are skipped). */
    public static boolean isNetworkSegmentUnique(String ip, String mask,
            java.util.List<com.renrorex.ims.network.bean.router.VlanConfigBean.WanBean> wans,
            java.util.List<com.renrorex.ims.network.bean.router.VlanBean> vlans,
            com.renrorex.ims.network.bean.router.VlanConfigBean.BR0 br0) {
        if (wans != null) {
            for (com.renrorex.ims.network.bean.router.VlanConfigBean.WanBean wan : wans) {
                if (segmentsOverlap(ip, mask, wan.getIp(), wan.getMask())) return false;
            }
        }
        if (vlans != null) {
            for (com.renrorex.ims.network.bean.router.VlanBean vlan : vlans) {
                if (segmentsOverlap(ip, mask, vlan.getIp(), vlan.getMask())) return false;
            }
        }
        return br0 == null || !segmentsOverlap(ip, mask, br0.getIp(), br0.getMask());
    }

    /** Two networks overlap when, cut by the shorter of both masks, they are the same network. */
    private static boolean segmentsOverlap(String ip1, String mask1, String ip2, String mask2) {
        if (!isValidIp(ip1) || !isValidIp(mask1) || ip2 == null || mask2 == null || !isValidIp(ip2) || !isValidIp(mask2)) {
            return false;
        }
        long m = ipToLong(mask1) & ipToLong(mask2);
        return (ipToLong(ip1) & m) == (ipToLong(ip2) & m);
    }

    // The port-mapping editors check a rule's ports against its own fields and the other rules

    /** Hears which field a port-mapping check failed on and the message for it. */
    public interface VerifyPortListener {
        enum ErrType { INNER_PORT, OUTER_PORT, PORT, IP_INNER_PORT }

        void onError(ErrType type, int messageRes);
    }

    /**
     * A port is a number 1-65535 or a range "a-b" (stored rules write "a~b") with a <= b. Both
     * ranges must be as long as each other; the outer range may not overlap another rule's on the
     * same WAN, the inner range not another rule's for the same address. The first fault goes to
     * the listener, or is shown as a toast when there is none.
     */
    public static boolean checkPortMapping(java.util.List<com.renrorex.ims.network.bean.router.PortConfig> others,
            String ip, String inPort, int wan, String outPort, VerifyPortListener listener) {
        int[] in = parsePortRange(inPort);
        if (in == null) {
            return portError(listener, VerifyPortListener.ErrType.INNER_PORT, com.renrorex.ims.R.string.check_format_port_range);
        }
        int[] out = parsePortRange(outPort);
        if (out == null) {
            return portError(listener, VerifyPortListener.ErrType.OUTER_PORT, com.renrorex.ims.R.string.check_format_port_range);
        }
        if (in[1] - in[0] != out[1] - out[0]) {
            return portError(listener, VerifyPortListener.ErrType.PORT, com.renrorex.ims.R.string.port_mapping_range_differ);
        }
        if (others != null) {
            for (com.renrorex.ims.network.bean.router.PortConfig other : others) {
                int[] otherOut = parsePortRange(other.getOut_port());
                if (other.getWan() == wan && otherOut != null && out[0] <= otherOut[1] && otherOut[0] <= out[1]) {
                    return portError(listener, VerifyPortListener.ErrType.OUTER_PORT, com.renrorex.ims.R.string.port_mapping_port_used);
                }
                int[] otherIn = parsePortRange(other.getIn_port());
                if (TextUtils.equals(ip, other.getIn_ip()) && otherIn != null && in[0] <= otherIn[1] && otherIn[0] <= in[1]) {
                    return portError(listener, VerifyPortListener.ErrType.IP_INNER_PORT, com.renrorex.ims.R.string.port_mapping_ip_port_used);
                }
            }
        }
        return true;
    }

    private static boolean portError(VerifyPortListener listener, VerifyPortListener.ErrType type, int messageRes) {
        if (listener != null) {
            listener.onError(type, messageRes);
        } else {
            com.renrorex.ims.widget.ToastUtils.showToast(messageRes);
        }
        return false;
    }

    /** {first, last} of a port or port range, or null when it is not one. */
    private static int[] parsePortRange(String port) {
        if (port == null || !port.matches("\\d{1,5}([-~]\\d{1,5})?")) {
            return null;
        }
        String[] parts = port.split("[-~]");
        int first = Integer.parseInt(parts[0]);
        int last = parts.length > 1 ? Integer.parseInt(parts[1]) : first;
        return first >= 1 && last <= 65535 && first <= last ? new int[]{first, last} : null;
    }


    // A literal IPv6 address (only a numeric address reaches the parser, so no name is looked up)
    public static boolean isIpv6(String address) {
        if (address == null || !address.contains(":")) {
            return false;
        }
        String literal = ipv6Literal(address);
        if (literal == null) {
            return false;
        }
        try {
            return java.net.InetAddress.getByName(literal) instanceof java.net.Inet6Address;
        } catch (java.net.UnknownHostException e) {
            return false;
        }
    }

    /** The address part of a numeric IPv6 literal (brackets and zone dropped), or null when it is none. */
    private static String ipv6Literal(String s) {
        if (s.startsWith("[") && s.endsWith("]")) s = s.substring(1, s.length() - 1);
        int zone = s.indexOf('%');
        if (zone >= 0) s = s.substring(0, zone);
        String[] halves = s.split("::", -1);
        if (halves.length > 2) return null;
        int groups = 0;
        for (int h = 0; h < halves.length; h++) {
            if (halves[h].isEmpty()) continue;
            String[] parts = halves[h].split(":", -1);
            for (int i = 0; i < parts.length; i++) {
                if (h == halves.length - 1 && i == parts.length - 1 && isValidIp(parts[i])) groups += 2;
                else if (parts[i].matches("[0-9A-Fa-f]{1,4}")) groups++;
                else return null;
            }
        }
        return (halves.length == 2 ? groups <= 7 : groups == 8) ? s : null;
    }
}
