"""Copies each unpacked AAR's res/ to OUT/<name>/res, rewritten so that Debian's aapt 1 accepts it
and prints aapt's arguments: -S <res> for each and --extra-packages <their packages>."""
import os, re, shutil, sys

src, out = sys.argv[1], sys.argv[2]
shutil.rmtree(out, ignore_errors=True)
res_dirs, packages = [], list(sys.argv[3:])


def fix_values(text):
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)

    def dedupe(m):
        seen = set()

        def one(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr\s+name="([^"]+)"[^>]*?/>', one, m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


for name in sorted(os.listdir(src)):
    base = os.path.join(src, name)
    manifest = os.path.join(base, 'AndroidManifest.xml')
    if os.path.isfile(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    res = os.path.join(base, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    dest = os.path.join(out, name, 'res')
    shutil.copytree(res, dest)
    for root, _, files in os.walk(dest):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            text = open(p, encoding='utf-8').read()
            new = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            if os.path.basename(root).startswith('values'):
                new = fix_values(new)
            else:
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)
    res_dirs.append(dest)

# com.lihang: the ShadowLayout stand-in has no resources, but the app reads ids through its R (com.lihang.R.id.title)
packages.append('com.lihang')
print(' '.join('-S ' + d for d in res_dirs), '--extra-packages', ':'.join(packages))
