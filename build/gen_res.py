#!/usr/bin/env python3
"""Writes a plain definition for every resource the sources name that nothing defines yet.

Run from the repository root after `mvn -B -q initialize` (it reads the AARs in target/aars so it
never redefines a library's resource):  python3 build/gen_res.py
Re-runnable: its own files are listed in build/gen_res.list, left out of the scan, rewritten, and
deleted once another file defines the name. It writes no layouts, ids, attrs or styleables.
"""
import colorsys, glob, os, re, struct, sys, zipfile, zlib
import xml.etree.ElementTree as ET

RES, JAVA, LIST = "src/main/res", "src/main/java", "build/gen_res.list"
LISTINGS = "src/main/java/com/renrorex/ims/R$%s.java"
TYPES = "string color drawable mipmap dimen style anim array raw integer bool".split()
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "integer": "integer", "bool": "bool", "drawable": "drawable", "plurals": "plurals",
              "string-array": "array", "integer-array": "array", "array": "array", "fraction": "fraction"}
JAVA_WORDS = set("abstract assert boolean break byte case catch char class const continue default do "
                 "double else enum extends final finally float for goto if implements import instanceof "
                 "int interface long native new package private protected public return short static "
                 "strictfp super switch synchronized this throw throws transient try void volatile "
                 "while true false null".split())
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'


def key(t, n):
    return (t, n.replace(".", "_") if t == "style" else n)


def defined_in_values(root, found):
    for el in root:
        t = el.get("type") if el.tag == "item" else VALUE_TAGS.get(el.tag)
        if t and el.get("name"):
            found.add(key(t, el.get("name")))


def defined_file(path, found):
    parts = path.replace("\\", "/").split("/")
    t = parts[-2].split("-")[0]
    if t != "values":
        found.add(key(t, parts[-1].split(".")[0]))


def scan_defined(own):
    found = set()
    for path in glob.glob(RES + "/*/*"):
        if path in own or os.path.basename(path).startswith("gen_") and "/values/" in path:
            continue
        if "/values" in path and path.endswith(".xml"):
            defined_in_values(ET.parse(path).getroot(), found)
        else:
            defined_file(path, found)
    aars = glob.glob("target/aars/*.aar")
    if not aars:
        sys.exit("gen_res: target/aars is empty: run `mvn -B -q initialize` first")
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if not n.startswith("res/") or n.endswith("/") or n.count("/") != 2:
                    continue
                if n.startswith("res/values") and n.endswith(".xml"):
                    defined_in_values(ET.fromstring(z.read(n)), found)
                else:
                    defined_file(n, found)
    return found


def close_paren(s, i):
    """Index of the ')' that closes the '(' at i, and the start offsets of its top-level args."""
    depth, args = 0, [i + 1]
    for j in range(i, len(s)):
        c = s[j]
        if c in "([{":
            depth += 1
        elif c in ")]}":
            depth -= 1
            if depth == 0:
                return j, args
        elif c == "," and depth == 1:
            args.append(j + 1)
    return len(s), args


def open_paren(s, i):
    depth = 0
    for j in range(i - 1, max(i - 4000, 0) - 1, -1):
        c = s[j]
        if c in ")]}":
            depth += 1
        elif c in "([{":
            if depth == 0:
                return j if c == "(" else -1
            depth -= 1
    return -1


def call_name(s, p):
    j = p
    while j > 0 and s[j - 1] in " \t\n":
        j -= 1
    k = j
    while k > 0 and (s[k - 1].isalnum() or s[k - 1] in "_."):
        k -= 1
    return s[k:j]


def format_args(s, pos):
    """Format arguments a call passes along with the string reference at pos."""
    p = open_paren(s, pos)
    if p < 0:
        return 0
    end, args = close_paren(s, p)
    name = call_name(s, p)
    idx = sum(1 for a in args if a <= pos) - 1
    if len(args) - 1 > idx and re.search(r"(?i)str|format", name.split(".")[-1]):
        return len(args) - 1 - idx
    if not re.search(r"(?i)getstring|getstr$", name.split(".")[-1]):
        return 0
    m = re.match(r"\s*\.format\s*\(", s[end + 1:])
    if m:
        q = end + 1 + m.end() - 1
        if s[q + 1:q + 2].strip() != ")":
            return len(close_paren(s, q)[1])
        return 0
    start = p - len(name)
    outer = open_paren(s, start)
    if outer >= 0 and call_name(s, outer).split(".")[-1] == "format":
        oargs = close_paren(s, outer)[1]
        oidx = sum(1 for a in oargs if a <= start) - 1
        return len(oargs) - 1 - oidx
    return 0


def listing(t):
    path = LISTINGS % t
    if not os.path.exists(path):
        return {}
    out = {}
    for n, v in re.findall(r"public static final int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)", open(path).read()):
        out[int(v, 0)] = n
    return out


REF = re.compile(r"(?:(?<=com\.renrorex\.ims\.)|(?<![\w$.]))R\.(%s)\.([A-Za-z_]\w*)" % "|".join(TYPES))
XREF = re.compile(r"(?<![\w:+*])@(%s)/([A-Za-z_][\w.]*)" % "|".join(TYPES))


def scan_refs(own, numbers, dotted):
    refs = {}  # (type, name) -> set of uses: 'fmtN', 'bitmap', 'csl', 'bsd', 'textapp', 'dialog'
    def add(t, n, use=None):
        refs.setdefault((t, n), set())
        if use:
            refs[(t, n)].add(use)
    for t in ("string", "color", "drawable", "mipmap", "dimen", "integer", "raw"):
        for n in listing(t).values():
            add(t, n)
    for root, _, files in os.walk(JAVA):
        for f in files:
            if not f.endswith((".java", ".kt")) or f.startswith("R$"):
                continue
            s = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
            if re.search(r"^import (?!com\.renrorex\.ims\.R\b)[\w.]+\.R;?$", s, re.M) and \
                    not re.search(r"^import com\.renrorex\.ims\.R;?$", s, re.M):
                continue
            bitmap = "decodeResource" in s
            for m in REF.finditer(s):
                t, n = m.groups()
                add(t, n)
                if t == "string":
                    k = format_args(s, m.start())
                    if k:
                        add(t, n, "fmt%d" % k)
                p = open_paren(s, m.start())
                call = call_name(s, p).split(".")[-1] if p >= 0 else ""
                if t in ("drawable", "mipmap") and bitmap:
                    add(t, n, "bitmap")
                if t == "color" and "ColorStateList" in call:
                    add(t, n, "csl")
                if t == "style":
                    add(t, n, {"BottomSheetDialog": "bsd", "TextAppearanceSpan": "textapp"}.get(call, "style"))
            for m in re.finditer(r"\b(21\d{8}|0x7f[0-9a-fA-F]{6})\b", s):
                n = numbers.get(int(m.group(1), 0))
                if n and n[0] == "string":
                    k = format_args(s, m.start())
                    if k:
                        add(n[0], n[1], "fmt%d" % k)
                elif n and bitmap:
                    add(n[0], n[1], "bitmap")
    xmls = [p for p in glob.glob(RES + "/*/*.xml") if p not in own and not
            (os.path.basename(p).startswith("gen_") and "/values/" in p)]
    for path in xmls + ["src/main/AndroidManifest.xml"]:
        if not os.path.exists(path):
            continue
        s = open(path, encoding="utf-8").read()
        styles = re.findall(r"<style\b[^>]*\bparent=\"(?!@|android:|\?)([\w.]+)\"", s)
        for n in re.findall(r"android:textColor\w*=\"@drawable/(\w+)\"", s):
            add("drawable", n, "csl")
        for t, n in XREF.findall(s) + [("style", n) for n in styles]:
            add(*key(t, n))
            if n != key(t, n)[1]:
                dotted[key(t, n)[1]] = n
    return refs


# ---- content -------------------------------------------------------------------------------

def words(name):
    w = re.sub(r"([a-z0-9])([A-Z])", r"\1 \2", name).replace("_", " ").replace(".", " ").split()
    return [x.lower() for x in w]


def h(name):
    return zlib.crc32(name.encode()) & 0xffffffff


def hsl(hue, sat, light):
    r, g, b = colorsys.hls_to_rgb(hue, light, sat)
    return "#%02X%02X%02X" % (round(r * 255), round(g * 255), round(b * 255))


HUES = [("red error warn warning alarm danger offline fail failed wrong del delete", 0.0),
        ("green online success succeed", 0.36),
        ("orange", 0.08), ("yellow gold", 0.13),
        ("blue main theme primary accent link select selected", 0.6)]
GREYS = {"gray", "grey", "line", "divider", "dividing", "hint", "disable", "disabled", "un",
         "unselect", "unselected", "unselection"}


def grey(v):
    v = round(v * 255)
    return "#%02X%02X%02X" % (v, v, v)


def colour(name, kind="color"):
    """Stable readable colour for a name; kind is color, icon, bg or btn."""
    w, x = words(name), h(name)
    if "transparent" in w or "trans" in w:
        m = re.search(r"(\d+)$", name)
        return "#%02X000000" % round(int(m.group(1)) * 2.55) if m and int(m.group(1)) <= 100 else "#00000000"
    hexes = re.findall(r"(?:^|_)([0-9a-fA-F]{8}|[0-9a-fA-F]{6}|[0-9a-fA-F]{3})(?=_|$)", name)
    hexes = [c for c in hexes if len(c) > 3 or len(set(c)) == 1]
    if hexes and (kind == "color" and name.endswith(hexes[-1]) or kind != "color"):
        c = hexes[-1] if kind == "color" else hexes[0]
        c = "".join(ch * 2 for ch in c) if len(c) == 3 else c
        if kind == "color" or len(c) == 6:
            return "#" + c.upper()
        a = int(c[:2], 16) / 255.0
        return "#" + "".join("%02X" % round(int(c[i:i + 2], 16) * a + 255 * (1 - a)) for i in (2, 4, 6))
    if name in ("black", "white"):
        return "#000000" if name == "black" else "#FFFFFF"
    jitter = (x % 7) / 100.0
    for ws, hue in HUES:
        if set(ws.split()) & set(w):
            light = {"bg": 0.9, "btn": 0.4}.get(kind, 0.45) + jitter
            return hsl(hue + ((x >> 4) % 5) / 200.0, 0.75, light)
    if set(w) & GREYS and kind != "btn":
        return grey((0.85 if set(w) & {"bg", "background", "light"} or kind == "bg" else 0.6) + jitter)
    if kind == "color" and set(w) & {"white", "bg", "background", "light"}:
        return grey(0.94 + jitter / 2)
    if kind == "color" and set(w) & {"text", "black", "dark", "title", "font"}:
        return grey(0.15 + jitter * 2)
    light = {"bg": 0.88, "btn": 0.38, "icon": 0.5}.get(kind, 0.45) + jitter
    return hsl((x % 360) / 360.0, 0.55, light)


def string_text(name, nargs):
    w = " ".join(words(name)) or name
    w = w[0].upper() + w[1:]
    if nargs:
        w += ": " + " ".join("%%%d$s" % (i + 1) for i in range(nargs))
    return w.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")


def dimen(name):
    w = words(name)
    m = re.search(r"(\d+)(?:_(\d+))?$", name)
    sp = bool(set(w) & {"sp", "font", "text", "textsize"}) and "width" not in w
    unit = "sp" if sp else "dp"
    if m:
        v = m.group(1) + ("." + m.group(2) if m.group(2) else "")
        return v + unit
    if "line" in w:
        return "1dp"
    if set(w) & {"height", "high", "hight"}:
        return "48dp"
    if "width" in w:
        return "96dp"
    return "8" + unit


SELECTOR = {"selector", "sel", "toggle", "radio", "checkbox", "btn", "button", "thumb", "track"}
ONE_STATE = {"checked", "unchecked", "uncheck", "on", "off", "open", "close", "true", "false", "t", "f",
             "disable", "disabled", "diable", "enable", "enabled", "unenable", "yes", "no", "pressed", "normal"}


def is_selector(name):
    w = set(words(name))
    hue = any(set(ws.split()) & w for ws, _ in HUES) or w & GREYS
    return "selector" in name.lower() or not w & ONE_STATE and bool(w & SELECTOR or "selector" in name.lower() or
                                      {"check", "box"} <= w or "state" in w and not hue)


def shape_xml(name, col, kind):
    w = words(name)
    # "round" is a round shape, unless the name is a rounded background or frame (bg_round_rect, *_round_dialog)
    oval = bool(set(w) & {"dot", "circle", "oval", "point", "avatar", "head"}) or "round" in w and not set(w) & {
        "bg", "background", "rect", "corner", "dialog", "large", "top", "xxl", "c"}
    height = "1dp" if set(w) & {"line", "divider", "dividing"} else "24dp"
    return ('<shape %sandroid:shape="%s"><solid android:color="%s"/>'
            '<size android:width="24dp" android:height="%s"/></shape>' %
            (NS + " " if kind else "", "oval" if oval else "rectangle", col, height))


def drawable_xml(name, uses):
    w = words(name)
    if "csl" in uses or is_selector(name) and ("text" in w or "color" in w and not {"bg", "background"} & set(w)):
        return color_selector(name)
    kind = "btn" if set(w) & {"btn", "button"} else "bg" if set(w) & {"bg", "background"} else "icon"
    if is_selector(name):
        off = colour(name, "btn" if kind == "btn" else "bg")
        on = contrast(off)
        states = [('android:state_enabled="false"', "#BDBDBD"), ('android:state_pressed="true"', "#6A1B9A"),
                  ('android:state_checked="true"', on), ('android:state_selected="true"', on), ("", off)]
        items = "".join('<item%s>%s</item>' % (" " * bool(a) + a, shape_xml(name, c, "")) for a, c in states)
        return '<selector %s>%s</selector>\n' % (NS, items)
    return shape_xml(name, colour(name, kind), kind) + "\n"


def contrast(col):
    """A checked-state colour clearly apart from col: orange beside blue-ish, blue beside the rest."""
    return "#E65100" if int(col[-2:], 16) > int(col[-6:-4], 16) else "#1565C0"


def color_selector(name):
    off = colour(name)
    on = contrast(off)
    return ('<selector %s><item android:state_enabled="false" android:color="#9E9E9E"/>'
            '<item android:state_pressed="true" android:color="#6A1B9A"/>'
            '<item android:state_checked="true" android:color="%s"/>'
            '<item android:state_selected="true" android:color="%s"/>'
            '<item android:color="%s"/></selector>\n' % (NS, on, on, off))


def anim_xml(name):
    w = words(name)
    out = bool(set(w) & {"out", "exit", "close", "dismiss", "hide"})
    if set(w) & {"loading", "rotate", "rotation"}:
        body = ('<rotate %s android:duration="1000" android:fromDegrees="0" android:toDegrees="360" '
                'android:pivotX="50%%" android:pivotY="50%%"/>' % NS)
    elif set(w) & {"left", "right", "bottom", "top"}:
        axis = "Y" if set(w) & {"bottom", "top"} else "X"
        edge = "-100%" if set(w) & {"left", "top"} else "100%"
        frm, to = ("0", edge) if out else (edge, "0")
        body = ('<translate %s android:duration="300" android:from%sDelta="%s" android:to%sDelta="%s"/>'
                % (NS, axis, frm, axis, to))
    else:
        frm, to = ("1.0", "0.0") if out else ("0.0", "1.0") if set(w) & {"in", "show", "enter", "open"} else ("1.0", "1.0")
        body = '<alpha %s android:duration="300" android:fromAlpha="%s" android:toAlpha="%s"/>' % (NS, frm, to)
    return body + "\n"


def png(col):
    r, g, b = (int(col[i:i + 2], 16) for i in (1, 3, 5))
    raw = b"".join(b"\0" + bytes((r, g, b)) * 24 for _ in range(24))
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 24, 24, 8, 2, 0, 0, 0)) +
            chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def style_parent(name, uses, defined):
    low = name.lower()
    if "bsd" in uses or "bottomsheet" in low:
        p = "Theme.Design.Light.BottomSheetDialog"
    elif "textapp" in uses:
        p = "TextAppearance.AppCompat"
    elif "dialog" in low:
        p = "Theme.AppCompat.Light.Dialog"
    elif "apptheme" in low or low.startswith("theme") or low.endswith("theme"):
        p = "Theme.AppCompat.Light.NoActionBar"
    else:
        return ""
    return ' parent="%s"' % p if key("style", p) in defined else ""


def integer(name):
    if name == "react_native_dev_server_port":
        return "8081"
    m = re.search(r"(\d+)$", name)
    return m.group(1) if m else "0"


# ---- main ----------------------------------------------------------------------------------

def valid(name, file_based):
    if name in JAVA_WORDS:
        return False
    return bool(re.match(r"^[a-z0-9_]+$" if file_based else r"^[A-Za-z_][A-Za-z0-9_.]*$", name))


def still_own(path):
    """A listed file is still ours while it holds what this script writes for its name (a merge
    may have put another helper's file at the same path)."""
    if "/values/gen_" in path:
        return True
    if not os.path.exists(path):
        return False
    n, kind = os.path.basename(path).split(".")[0], path.split("/")[-2]
    body = open(path, "rb").read()
    made = [png(colour(n, "icon")), b"", drawable_xml(n, set()), drawable_xml(n, {"csl"}),
            anim_xml(n), color_selector(n)]
    return body in [m if isinstance(m, bytes) else m.encode() for m in made]


def main():
    own = set(p for p in open(LIST).read().split() if still_own(p)) if os.path.exists(LIST) else set()
    defined = scan_defined(own)
    numbers, dotted = {}, {}
    for t in ("string", "drawable", "mipmap"):
        numbers.update({v: (t, n) for v, n in listing(t).items()})
    refs = scan_refs(own, numbers, dotted)
    todo = {k: u for k, u in refs.items() if k not in defined}
    files, values, skipped = {}, {t: [] for t in ("strings", "colors", "dimens", "styles", "misc")}, []
    for (t, n), uses in sorted(todo.items()):
        file_based = t in ("drawable", "mipmap", "anim", "raw") or (t == "color" and "csl" in uses)
        if not valid(n, False):
            skipped.append("%s/%s" % (t, n))
            continue
        if file_based and not valid(n, True):
            if t in ("drawable", "mipmap", "color"):
                values["misc"].append('<item type="%s" name="%s">%s</item>' % (t, n, colour(n)))
            else:
                skipped.append("%s/%s" % (t, n))
            continue
        if t == "string":
            k = max([int(u[3:]) for u in uses if u.startswith("fmt")] or [0])
            values["strings"].append('<string name="%s">%s</string>' % (n, string_text(n, k)))
        elif t == "color":
            if "csl" in uses:
                files["%s/color/%s.xml" % (RES, n)] = color_selector(n)
            else:
                values["colors"].append('<color name="%s">%s</color>' % (n, colour(n)))
        elif t == "dimen":
            values["dimens"].append('<dimen name="%s">%s</dimen>' % (n, dimen(n)))
        elif t == "style":
            values["styles"].append('<style name="%s"%s/>' % (dotted.get(n, n), style_parent(n, uses, defined)))
        elif t == "integer":
            values["misc"].append('<integer name="%s">%s</integer>' % (n, integer(n)))
        elif t == "bool":
            values["misc"].append('<bool name="%s">false</bool>' % n)
        elif t == "array":
            items = [chr(c) for c in range(65, 91)] if n == "alphabet" else [string_text(n, 0)]
            values["misc"].append('<string-array name="%s">%s</string-array>' %
                                  (n, "".join("<item>%s</item>" % i for i in items)))
        elif t in ("drawable", "mipmap"):
            if "bitmap" in uses:
                files["%s/%s-nodpi/%s.png" % (RES, t, n)] = png(colour(n, "icon"))
            else:
                files["%s/%s/%s.xml" % (RES, t, n)] = drawable_xml(n, uses)
        elif t == "anim":
            files["%s/anim/%s.xml" % (RES, n)] = anim_xml(n)
        elif t == "raw":
            logo = set(words(n)) & {"logo", "icon", "img", "image", "pic"}
            files["%s/raw/%s%s" % (RES, n, ".png" if logo else "")] = png(colour(n, "icon")) if logo else b""
    for part, lines in values.items():
        path = "%s/values/gen_%s.xml" % (RES, part)
        if lines:
            files[path] = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(lines)
    for path in own - set(files):
        if os.path.exists(path):
            os.remove(path)
    for path, body in files.items():
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as f:
            f.write(body if isinstance(body, bytes) else body.encode())
    for d in glob.glob(RES + "/*/"):
        if not os.listdir(d):
            os.rmdir(d)
    with open(LIST, "w") as f:
        f.write("".join(p + "\n" for p in sorted(files)))
    counts = {}
    for (t, n) in todo:
        counts[t] = counts.get(t, 0) + 1
    print("gen_res: %d generated (%s), %d files; skipped invalid names: %s" %
          (len(todo) - len(skipped), ", ".join("%s %d" % kv for kv in sorted(counts.items())),
           len(files), " ".join(skipped) or "none"))


if __name__ == "__main__":
    main()
