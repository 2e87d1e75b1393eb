#!/usr/bin/env python3
"""Turns the AARs that Maven copied into what the app's build and Robolectric need.

usage: prepare.py <project root> <module target dir>

- the classes of every AAR (classes.jar, libs/*.jar) go into target/classes, so the module's jar
  carries them;
- each AAR's res/ is rewritten into the form Debian's aapt (API 29) reads, into target/res/<name>;
- aapt links the app's src/main/res with them against Debian's framework-res.apk, making the
  resource package target/resources.ap_, the app's R (package sk.welriro) and its R.txt;
- each library gets its own R class with the symbols of its R.txt, at the values aapt gave them;
- com/android/tools/test_config.properties tells Robolectric where the manifest, the resource
  package and the assets are.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT, TARGET = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
AARS = os.path.join(TARGET, 'aars')
UNPACKED = os.path.join(TARGET, 'aar')
RES = os.path.join(TARGET, 'res')
CLASSES = os.path.join(TARGET, 'classes')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'sk.welriro'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')


def aar_files():
    for d, _, files in os.walk(AARS):
        for f in sorted(files):
            if f.endswith('.aar'):
                yield os.path.join(d, f)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(UNPACKED, name)
    stamp = os.path.join(out, '.done')
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        open(stamp, 'w').close()
    return name, out


def merge_classes(jars):
    """Extracts every class jar into target/classes; service files are joined, not overwritten."""
    stamp = os.path.join(CLASSES, '.aar-classes')
    if os.path.exists(stamp):
        return
    services = {}
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                n = info.filename
                if info.is_dir() or n == 'META-INF/MANIFEST.MF' or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', n):
                    continue
                if n.startswith('META-INF/services/'):
                    services.setdefault(n, []).append(z.read(n).decode())
                    continue
                z.extract(info, CLASSES)
    for n, parts in services.items():
        path = os.path.join(CLASSES, n)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write('\n'.join(p.strip() for p in parts) + '\n')
    open(stamp, 'w').close()


def version_qualifier(dirname):
    m = re.search(r'-v(\d+)$', dirname)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros):
    text = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', '', text, flags=re.S)
    for name, value in macros.items():
        text = text.replace('@macro/' + name + '<', value + '<').replace('"@macro/' + name + '"', '"' + value + '"')
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%p?)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for line in re.split(r'(?<=>)', body):
            a = re.search(r'<attr\b[^>]*?\bname="([^"]+)"', line)
            if a:
                attr = a.group(1)
                if attr in seen or (m.group(1) == 'ColorStateListItem' and attr == 'android:lStar'):
                    # a second declaration, or an attribute API 29's framework doesn't know
                    if line.rstrip().endswith('/>'):
                        continue
                seen.add(attr)
                if attr.startswith('android:') and line.rstrip().endswith('/>'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            out.append(line)
        return '<declare-styleable name="%s">%s</declare-styleable>' % (m.group(1), ''.join(out))

    return re.sub(r'<declare-styleable name="([^"]+)"\s*>(.*?)</declare-styleable>', styleable, text, flags=re.S)


def rewrite_res(name, src):
    out = os.path.join(RES, name)
    shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for d in os.listdir(src):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                text = open(os.path.join(src, d, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, flags=re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(src):
        if version_qualifier(d) >= 30:
            continue
        os.makedirs(os.path.join(out, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(out, d, f))
                continue
            text = open(path, encoding='utf-8').read()
            if d.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
                for mname, value in macros.items():
                    text = text.replace('"@macro/' + mname + '"', '"' + value + '"')
            open(os.path.join(out, d, f), 'w', encoding='utf-8').write(text)
    return out


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def read_symbols(path):
    """R.txt lines: 'int attr name 0x7f..' or 'int[] styleable Name { .. }' -> {(type, name): (jtype, value)}"""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, names, final):
    by_type = {}
    for (rtype, name), (jtype, _) in names.items():
        value = final.get((rtype, name))
        if value is None and '_android_' in name:
            value = final.get((rtype, name.replace('_android_', '_')))
        if value is None:
            # only in the dropped -v30+ directories: the field stays, at 0
            value = (jtype, '{ }' if jtype == 'int[]' else '0')
        by_type.setdefault(rtype, []).append((name, value[0], value[1]))
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for name, jtype, value in sorted(by_type[rtype]):
            lines.append('    public static %s %s = %s;' % (jtype, name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(GEN, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    libraries = []
    jars = []
    for aar in aar_files():
        name, out = unpack(aar)
        jars += [os.path.join(out, 'classes.jar')] if os.path.exists(os.path.join(out, 'classes.jar')) else []
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        rtxt = os.path.join(out, 'R.txt')
        package = package_of(os.path.join(out, 'AndroidManifest.xml'))
        res = os.path.join(out, 'res')
        has_res = os.path.isdir(res) and os.listdir(res)
        libraries.append((name, package, rtxt if os.path.exists(rtxt) and os.path.getsize(rtxt) else None,
                          rewrite_res(name, res) if has_res else None))
    merge_classes(jars)

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols_dir = os.path.join(TARGET, 'symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-S', APP_RES]
    for _, _, _, res in libraries:
        if res:
            cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['-I', FRAMEWORK, '-J', GEN, '--custom-package', APP_PACKAGE,
            '--output-text-symbols', symbols_dir, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    final = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    packages = {}
    for _, package, rtxt, _ in libraries:
        if package and rtxt and package != APP_PACKAGE:
            packages.setdefault(package, {}).update(read_symbols(rtxt))
    for package, names in packages.items():
        write_library_r(package, names, final)

    config = os.path.join(CLASSES, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % ASSETS)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
