#!/usr/bin/env python3
"""Library side of build/android.sh.

android_libs.py OUT              unpacks OUT/aars/*.aar into OUT/aar/<name>/ (resources rewritten where
                                 Debian's aapt v1 rejects them) and merges their classes into OUT/aar-classes.jar
android_libs.py OUT --r-classes  writes an R class for each library package, with the symbols of its R.txt
                                 and the values aapt gave them in OUT/R.txt
"""
import os
import re
import shutil
import sys
import zipfile
import xml.etree.ElementTree as ET

OUT = sys.argv[1]
AAR_DIR = os.path.join(OUT, 'aar')
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def fix_values(text):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    def styleable(m):
        return re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")|(<attr\s+name="android:[^"]+")\s+format="[^"]*"',
                      lambda a: '<attr ' + a.group(1) if a.group(1) else a.group(2), m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def fix_layout(text):
    return re.sub(r'"@id/', '"@+id/', text)


def unpack():
    shutil.rmtree(AAR_DIR, ignore_errors=True)
    jars = []
    for aar in sorted(os.listdir(os.path.join(OUT, 'aars'))):
        name = aar[:-4]
        dest = os.path.join(AAR_DIR, name)
        with zipfile.ZipFile(os.path.join(OUT, 'aars', aar)) as z:
            z.extractall(dest)
        os.makedirs(os.path.join(dest, 'res'), exist_ok=True)
        for dp, _, files in os.walk(os.path.join(dest, 'res')):
            for f in files:
                p = os.path.join(dp, f)
                if not f.endswith('.xml'):
                    continue
                text = open(p, encoding='utf-8').read()
                folder = os.path.basename(dp)
                new = fix_values(text) if folder.startswith('values') else fix_layout(text) if folder.startswith('layout') else text
                if new != text:
                    open(p, 'w', encoding='utf-8').write(new)
        for j in ['classes.jar'] + ['libs/' + l for l in sorted(os.listdir(os.path.join(dest, 'libs')))] \
                if os.path.isdir(os.path.join(dest, 'libs')) else ['classes.jar']:
            if os.path.exists(os.path.join(dest, j)):
                jars.append(os.path.join(dest, j))
    seen = set()
    with zipfile.ZipFile(os.path.join(OUT, 'aar-classes.jar'), 'w', zipfile.ZIP_DEFLATED) as merged:
        for j in jars:
            with zipfile.ZipFile(j) as z:
                for entry in z.infolist():
                    if entry.is_dir() or entry.filename in seen or entry.filename == 'META-INF/MANIFEST.MF':
                        continue
                    seen.add(entry.filename)
                    merged.writestr(entry, z.read(entry))


def r_classes():
    values = {}
    for line in open(os.path.join(OUT, 'R.txt')):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        values[(typ, name)] = (kind, value)
    app = {'com.zenviria'} | {'com.zenviria.sdk.' + p for p in
                              'core common utils map collect delivery self_service services'.split()}
    for name in sorted(os.listdir(AAR_DIR)):
        d = os.path.join(AAR_DIR, name)
        rtxt = os.path.join(d, 'R.txt')
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        package = ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot().get('package')
        if package in app:
            continue
        types = {}
        for line in open(rtxt):
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) < 4 or (parts[1], parts[2]) not in values:
                continue
            kind, value = values[(parts[1], parts[2])]
            types.setdefault(parts[1], []).append('    public static %s %s = %s;' % (kind, parts[2], value))
        path = os.path.join(OUT, 'gen', *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for typ, lines in sorted(types.items()):
                f.write('  public static final class %s {\n%s\n  }\n' % (typ, '\n'.join(lines)))
            f.write('}\n')


if '--r-classes' in sys.argv:
    r_classes()
else:
    unpack()
