#!/usr/bin/env python3
"""Packages the app's resources together with those of its AAR dependencies, with Debian's aapt (v1).

Usage: aar-res.py AARS_DIR BUILD_DIR MANIFEST APP_RES FRAMEWORK_APK ANDROID_ALL_JAR R_DIR OUT_APK

aapt v1 rejects some aapt2-only syntax of the AARs' res folders, so each is copied and rewritten
first; framework resources newer than framework-res.apk (API 29) go into a small second -I apk with
their real ids, read from android-all's android.R classes. One aapt run gives the resource apk and
the app's R.java; each library's R.java is then written from its R.txt with the merged values.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

aars, build, manifest, app_res, framework, android_all, r_dir, out_apk = sys.argv[1:9]
work = os.path.join(build, 'aar-res')
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)

# 1. Copy each AAR's res folder, R.txt and package name.
libs = []
for aar in sorted(glob.glob(os.path.join(aars, '*.aar'))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        members = [m for m in z.namelist() if m.startswith('res/') and not m.endswith('/')]
        r_txt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        if members:
            z.extractall(os.path.join(work, name), members)
    libs.append((name, package, r_txt, os.path.join(work, name, 'res') if members else None))


# 2. Rewrite what aapt v1 cannot read.
def rewrite(path, text):
    if '/values' in path:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', text)
        text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    for key, value in macros.items():
        text = text.replace('@macro/' + key + '"', value + '"').replace('@macro/' + key + '<', value + '<')
    return text


macros = {}
for name, package, r_txt, res in libs:
    if res:
        for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
            with open(path, encoding='utf-8') as f:
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
for name, package, r_txt, res in libs:
    if res:
        for path in glob.glob(os.path.join(res, '**', '*.xml'), recursive=True):
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = rewrite(path, text)
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)

# 3. Framework resources that the AARs use and framework-res.apk lacks.
dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
known = set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/\w+)', dump))
used = set()
for name, package, r_txt, res in libs:
    if res:
        for path in glob.glob(os.path.join(res, '**', '*.xml'), recursive=True):
            with open(path, encoding='utf-8') as f:
                text = f.read()
            used.update('attr/' + a for a in re.findall(r'(?:name="|\?)android:(?:attr/)?(\w+)', text))
            used.update(re.findall(r'@android:(\w+/\w+)', text))
missing = sorted(used - known)
ext_apk = os.path.join(work, 'android-ext.apk')
if missing:
    ids = {}
    for kind in sorted({m.split('/')[0] for m in missing}):
        javap = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$' + kind],
                               capture_output=True, text=True).stdout
        ids.update({kind + '/' + n: int(v) for n, v in re.findall(r'int (\w+) = (-?\d+);', javap)})
    ext = os.path.join(work, 'android-ext')
    os.makedirs(os.path.join(ext, 'res', 'values'))
    with open(os.path.join(ext, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    values, public = [], []
    for m in missing:
        if m not in ids:
            continue
        kind, n = m.split('/')
        values.append({'attr': '<attr name="%s" format="reference|color|float|dimension|integer|string|boolean|fraction"/>' % n,
                       'color': '<color name="%s">#ff000000</color>' % n,
                       'dimen': '<dimen name="%s">0dp</dimen>' % n,
                       'style': '<style name="%s"/>' % n,
                       'id': '<item type="id" name="%s"/>' % n}.get(kind, '<item type="%s" name="%s">0</item>' % (kind, n)))
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, n, ids[m]))
    with open(os.path.join(ext, 'res', 'values', 'values.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    with open(os.path.join(ext, 'res', 'values', 'public.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(ext, 'AndroidManifest.xml'),
                    '-S', os.path.join(ext, 'res'), '-F', ext_apk], check=True)

# 4. One aapt run: the app's res first, every AAR's after it.
os.makedirs(r_dir, exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '--debug-mode', '-M', manifest, '-S', app_res]
for name, package, r_txt, res in libs:
    if res:
        command += ['-S', res]
command += ['-I', framework] + (['-I', ext_apk] if missing else []) + ['-J', r_dir, '-F', out_apk]
subprocess.run(command, check=True)

# 5. Each library's R, from its R.txt with the merged values of the app's R.
app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
app_r = open(os.path.join(r_dir, *app_package.split('.'), 'R.java')).read()
merged = {}
for kind, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', app_r, re.S):
    for n, v in re.findall(r'public static (?:final )?int(?:\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);', body):
        merged[(kind, n)] = ' '.join(v.split())
classes = {}
for name, package, r_txt, res in libs:
    for line in r_txt.splitlines():
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)', line)
        if m:
            java_type, kind, n, v = m.groups()
            classes.setdefault(package, {}).setdefault(kind, {})[n] = (java_type, merged.get((kind, n), v))
for package, kinds in classes.items():
    out = ['package %s;' % package, '', 'public final class R {']
    for kind, fields in sorted(kinds.items()):
        out.append('    public static final class %s {' % kind)
        out += ['        public static %s %s = %s;' % (t, n, v) for n, (t, v) in sorted(fields.items())]
        out.append('    }')
    out.append('}')
    path = os.path.join(r_dir, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('\n'.join(out) + '\n')
