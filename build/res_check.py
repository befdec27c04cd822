#!/usr/bin/env python3
"""Counts the resource numbers in src/main/java that don't land on the resource pinned for them.

Run from the repository root:  python3 build/res_check.py [target/symbols/R.txt]
A number counts as unpinned when no res/values/public*.xml pins it, and, given the R.txt that aapt
wrote, when the built R gives that number to another resource than the pinned one.
"""
import glob, re, sys

TYPES = {0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'id', 0x0a: 'integer', 0x0c: 'layout',
         0x0e: 'mipmap', 0x10: 'raw', 0x11: 'string', 0x12: 'style'}


def used_numbers(src='src/main/java'):
    used = {}
    for p in sorted(glob.glob(src + '/**/*', recursive=True)):
        if not p.endswith(('.java', '.kt')) or '/R$' in p:
            continue
        t = open(p, encoding='utf-8', errors='replace').read()
        t = re.sub(r'//[^\n]*|/\*.*?\*/|("(?:\\.|[^"\\\n])*")', lambda m: m.group(1) or ' ', t, flags=re.S)
        for v in re.findall(r'\b(21\d{8}|0x7[fF][0-9a-fA-F]{6})\b', t):
            v = int(v, 0)
            if v >> 24 == 0x7f and (v >> 16) & 0xff in TYPES:
                used.setdefault(v, p)
    return used


def unpinned(rtxt=None, res='src/main/res'):
    pins = {}
    for f in glob.glob(res + '/values*/public*.xml'):
        for t, n, v in re.findall(r'<public\s+type="(\w+)"\s+name="([\w.]+)"\s+id="(0x[0-9a-fA-F]+)"', open(f, encoding='utf-8').read()):
            pins[int(v, 16)] = (t, n.replace('.', '_'))
    built = None
    if rtxt:
        built = {}
        for t, n, v in re.findall(r'^int\s+(\w+)\s+(\w+)\s+(0x[0-9a-fA-F]+)\s*$', open(rtxt, encoding='utf-8').read(), re.M):
            built[int(v, 16)] = (t, n)
    out = []
    for v, p in sorted(used_numbers().items()):
        want = pins.get(v)
        if want is None or want[0] != TYPES[(v >> 16) & 0xff] or built is not None and built.get(v) != want:
            out.append((v, p))
    return out


if __name__ == '__main__':
    bad = unpinned(sys.argv[1] if len(sys.argv) > 1 else None)
    for v, p in bad[:20]:
        print('  unpinned %d (0x%08x) used in %s' % (v, v, p))
    print('unpinned numbers: %d' % len(bad))
